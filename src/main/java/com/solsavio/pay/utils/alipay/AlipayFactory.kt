/*
 * Starts an Alipay payment for an activity and reports every outcome as a toast plus an RxBus
 * event. pay or pay2 stores the activity weakly, checks that the Alipay package is installed, and
 * runs PayTask.pay on a new thread in runPay. A non-empty result travels as a message through
 * weakHandler to handleMessage, which sorts it into success, cancel or failure. All paths end in
 * notifyResult. The one shared weakActivity is replaced on each pay call, so a late result uses
 * the latest activity for its strings and toast.
 */
package com.solsavio.pay.utils.alipay

import android.app.Activity
import android.os.Message
import android.text.TextUtils
import com.solsavio.pay.R as AppResources
import com.alipay.sdk.app.PayTask
import com.solsavio.base.utils.LogUtil
import com.solsavio.base.utils.MainThreadHandler
import com.solsavio.base.utils.ToastUtils
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.utils.file.FileUtil
import java.lang.ref.WeakReference

class AlipayFactory {

    private val SDK_PAY_FLAG = 1

    private val TAG = "AlipayFactory"

    /**
     * Held weakly so a pending payment does not keep the activity alive; once it is cleared, the
     * getString calls yield null and showToast shows nothing.
     */
    private var weakActivity: WeakReference<Activity>? = null

    private val weakHandler = MainThreadHandler { msg -> handleMessage(msg) }

    private fun runPay(info: String) {
        // Runs on the worker thread started in pay2, so the blocking Alipay call stays off the
        // caller's thread.
        val alipay = PayTask(weakActivity?.get()!!)
        val result = alipay.pay(info, true)
        LogUtil.d(TAG, "支付结果:\n$result")
        // An empty result skips the handler and reports failure straight from the worker thread.
        if (TextUtils.isEmpty(result)) {
            notifyResult(
                weakActivity?.get()?.getString(AppResources.string.toast_pay_failure),
                "com.sqkj.sxevidence.APP_PAY_FAILURE"
            )
        } else {
            // Tags the raw result with SDK_PAY_FLAG so handleMessage can tell it apart and pass it
            // to PayResult.
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            weakHandler.sendMessage(msg)
        }
    }

    private fun handleMessage(msg: Message): Boolean {
        if (msg.what == SDK_PAY_FLAG) {
            // The cast holds because runPay is the only sender of SDK_PAY_FLAG messages, and it
            // always attaches a String.
            val payResult = PayResult(msg.obj as String)
            // 支付宝返回此次支付结果状态码
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
            if (TextUtils.equals(resultStatus, "9000")) {
                notifyResult(
                    weakActivity?.get()?.getString(AppResources.string.toast_pay_success),
                    "com.sqkj.sxevidence.APP_PAY_SUCCESS"
                )
            } else {
                // 判断resultStatus 为非“9000”则代表支付未成功，“6001”代表用户取消
                if (TextUtils.equals(resultStatus, "6001")) {
                    // A cancel still posts the failure action; only the toast text differs.
                    notifyResult(
                        weakActivity?.get()?.getString(AppResources.string.toast_pay_cancel),
                        "com.sqkj.sxevidence.APP_PAY_FAILURE"
                    )
                } else {
                    // 其他值判断为支付失败
                    notifyResult(
                        weakActivity?.get()?.getString(AppResources.string.toast_pay_failure),
                        "com.sqkj.sxevidence.APP_PAY_FAILURE"
                    )
                }
            }
        }
        return false
    }

    /**
     * 通知支付结果
     *
     * @param text   提示文案
     * @param action 结果事件
     */
    private fun notifyResult(text: String?, action: String) {
        showToast(text)
        // Listeners see just two actions, SUCCESS or FAILURE, whatever the cause.
        RxBus.instance.post(RxEvent(action))
    }

    /**
     * 唤起支付宝支付
     *
     * @param payInfo 支付信息
     */
    fun pay2(activity: Activity, payInfo: String) {
        // Overwrites any earlier activity, including one whose payment is still running.
        weakActivity = WeakReference(activity)
        val isExist: Boolean =
            FileUtil.isPackageInstalled(weakActivity!!.get()!!, "com.eg.android.AlipayGphone")
        if (!isExist) {
            notifyResult(
                weakActivity?.get()?.getString(AppResources.string.toast_alipay_uninstall),
                "com.sqkj.sxevidence.APP_PAY_FAILURE"
            )
            // Returns before the loading toast and before any thread is started.
            return
        }
        showToast(weakActivity?.get()?.getString(AppResources.string.toast_alipay_pay_loading))
        val payRunnable = Runnable {
            runPay(payInfo)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Same behaviour as pay2 under the shorter name.
     */
    fun pay(activity: Activity, payInfo: String) = pay2(activity, payInfo)

    /**
     * 显示Toast
     *
     * @param text 提示文案
     */
    private fun showToast(text: String?) {
        // Null text, for example from a collected activity, is treated as empty and shows no
        // toast.
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showShort(text!!, weakActivity?.get()!!)
        }
    }

    companion object {
        //单例模式（线程安全）
        @JvmStatic
        val instance: AlipayFactory by lazy {
            AlipayFactory()
        }

        /**
         * Returns the same lazily created object as the instance property, for Java callers.
         */
        @JvmStatic
        fun instance(): AlipayFactory = instance
    }

}
