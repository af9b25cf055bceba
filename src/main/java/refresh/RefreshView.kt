/*
 * Holds OnRefreshListener, which adds nothing to SwipeRefreshLayout.OnPageListener.
 */
package refresh

import com.solsavio.common.widget.xrecyclerview.refresh.SwipeRefreshLayout

interface RefreshView {
    /**
     * XRecyclerView 的刷新监听
     */
    interface OnRefreshListener : SwipeRefreshLayout.OnPageListener
}
