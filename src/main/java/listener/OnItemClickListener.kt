/*
 * One-method callback reporting a click on the item at position.
 */
package listener

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
