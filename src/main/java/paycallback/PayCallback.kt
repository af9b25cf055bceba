package paycallback

/**
 * 支付弹窗: 确认支付
 */
interface PayCallback {
    /**
     * Called after the pay popup closes, only when the balance suffices.
     */
    fun onConfirm()
}
