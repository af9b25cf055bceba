/*
 * Starts the SDK's face verification with a request map of url, certifyId and bizCode, sending
 * null values as empty strings. The response's resultStatus is then mapped onto the three Callback
 * methods.
 */
package com.solsavio.certification.ali

import android.app.Activity
import com.alipay.mobile.android.verify.sdk.ServiceFactory

/**
 * 支付宝实人认证
 */
object AliAuthHelper {

    interface Callback {
        fun onAuthSuccess(certifyId: String, response: String)

        fun onAuthAbort()

        fun onAuthError(result: String)
    }

    /**
     * 唤起支付宝刷脸认证
     *
     * @param bizCode   认证类型
     * @param certifyId 服务端返回的认证id
     * @param url       服务端返回的认证地址
     */
    @JvmStatic
    fun startAuth(activity: Activity, bizCode: String?, certifyId: String?, url: String?, callback: Callback) {
        val request = hashMapOf<String, Any>("url" to url.orEmpty(), "certifyId" to certifyId.orEmpty(), "bizCode" to bizCode.orEmpty())
        // Only the two listed status codes are told apart. Any other value, including a missing
        // one, calls onAuthError with a fixed message.
        ServiceFactory.build().startService(activity, request) { response ->
            when (response["resultStatus"]) {
                // 认证通过，由服务端确认结果
                "9000" -> callback.onAuthSuccess(certifyId.orEmpty(), response.toString())
                // 用户取消
                "6001" -> callback.onAuthAbort()
                else -> callback.onAuthError("认证失败")
            }
        }
    }
}
