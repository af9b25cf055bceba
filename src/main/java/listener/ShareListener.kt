package listener

/**
 * 分享弹窗回调: 0 复制链接, 1 分享
 */
fun interface ShareListener {
    /**
     * A fun interface taking a lambda; type is 0 or 1.
     */
    fun onShare(type: Int)
}
