/*
 * Adapts the page listener for lists with pull-to-refresh only: refresh calls refreshData,
 * load-more does nothing, and index is ignored.
 */
package common.refresh.listener

import com.solsavio.common.widget.xrecyclerview.refresh.SwipeRefreshLayout

interface RefreshListener : SwipeRefreshLayout.OnPageListener {
    /**
     * 刷新数据
     */
    fun refreshData()

    /**
     * 刷新数据
     */
    override fun onRefresh(index: Int) {
        refreshData()
    }

    /**
     * 不处理加载更多
     */
    override fun onLoadMore(index: Int) {}
}
