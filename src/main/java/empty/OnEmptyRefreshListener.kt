/*
 * One-method interface; refresh.OnEmptyRefreshListener extends it by forwarding onRefresh.
 */
package empty

/**
 * 空布局按钮点击（重新加载）
 */
interface OnEmptyRefreshListener {
    fun onRefresh()
}
