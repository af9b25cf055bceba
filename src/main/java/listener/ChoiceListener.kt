package listener

/**
 * 弹窗中的选择: 选项文字与其 id (或下标)
 */
fun interface ChoiceListener {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onChoose(name: String, id: Int)
}
