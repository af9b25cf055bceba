package listener

/**
 * 弹窗选项回调: 选中项文字与序号
 */
fun interface ChoiceListener {
    fun onChoose(text: String, index: Int)
}
