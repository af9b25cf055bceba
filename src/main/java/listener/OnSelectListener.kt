package listener

/**
 * 选项弹窗回调: 选中项的位置
 */
interface OnSelectListener {
    /**
     * From OptionSheet, 0 means the picture row and 1 the video row.
     */
    fun onSelect(position: Int)
}
