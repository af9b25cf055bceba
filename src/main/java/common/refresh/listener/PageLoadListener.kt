/*
 * Routes the page listener's callbacks onto two methods: pull-to-refresh calls refreshData and
 * load-more calls reloadData, both ignoring index.
 */
package common.refresh.listener

import com.solsavio.common.widget.xrecyclerview.refresh.SwipeRefreshLayout

/**
 * 下拉刷新监听
 */
interface PageLoadListener : SwipeRefreshLayout.OnPageListener {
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
     * 重新加载数据
     */
    fun reloadData()

    /**
     * 重新加载数据
     */
    override fun onLoadMore(index: Int) {
        reloadData()
    }
}
