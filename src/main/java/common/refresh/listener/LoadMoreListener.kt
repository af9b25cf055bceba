/*
 * Adapts the page listener for lists that only page forward: load-more calls loadMoreData, refresh
 * does nothing, and index is ignored.
 */
package common.refresh.listener

import com.solsavio.common.widget.xrecyclerview.refresh.SwipeRefreshLayout

interface LoadMoreListener : SwipeRefreshLayout.OnPageListener {
    /**
     * 加载更多数据
     */
    fun loadMoreData()

    /**
     * 不处理刷新
     */
    override fun onRefresh(index: Int) {}

    /**
     * 加载更多数据
     */
    override fun onLoadMore(index: Int) {
        loadMoreData()
    }
}
