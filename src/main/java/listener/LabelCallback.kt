/*
 * LabelDialog calls onLabelChanged only with a trimmed, non-empty label.
 */
package listener

/**
 * 标签编辑回调
 */
interface LabelCallback {
    fun onLabelChanged(label: String)
}
