/*
 * Renames the empty-layout callback: onRefresh forwards to onEmptyRefresh.
 */
package refresh

interface OnEmptyRefreshListener : empty.OnEmptyRefreshListener {
    fun onEmptyRefresh()

    override fun onRefresh() = onEmptyRefresh()
}
