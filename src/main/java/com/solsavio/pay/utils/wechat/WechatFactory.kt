/*
 * Starts WeChat Pay for a ready PayReq through the WeChat Open SDK. pay creates and registers an
 * API object for the configured app id. It then refuses, with a toast and the failure RxBus event,
 * when WeChat is missing or too old for payment. Otherwise it sends the request. Only failures are
 * reported here; this class posts no success event.
 */
package com.solsavio.pay.utils.wechat

import android.content.Context
import com.solsavio.pay.R as AppResources
import config.WechatConfig
import com.solsavio.base.utils.LogUtil
import com.solsavio.base.utils.ToastUtils
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WechatFactory {

    /**
     * 支付失败
     *
     * @param context
     * @param text 提示文案
     */
    private fun showFailure(context: Context, text: String) {
        ToastUtils.showShort(text, context)
        RxBus.instance.post(RxEvent("com.sqkj.sxevidence.APP_PAY_FAILURE"))
    }

    /**
     * 微信支付
     *
     * @param context
     * @param req
     */
    fun pay(context: Context, req: PayReq) {
        val wechatConfig = WechatConfig
        // A new API object is created and registered on every call, not cached.
        val api = WXAPIFactory.createWXAPI(context, wechatConfig.appId(), true)
        api.registerApp(wechatConfig.appId())
        if (!api.isWXAppInstalled) {
            val err = context.getString(AppResources.string.toast_wechat_uninstall)
            showFailure(context, err)
        } else if (api.wxAppSupportAPI < Build.PAY_SUPPORTED_SDK_INT) {
            val err: String = context.getString(AppResources.string.toast_wechat_pay_error)
            showFailure(context, err)
        } else {
            // True only means the request reached WeChat, not that payment succeeded.
            val sendReq = api.sendReq(req)
            LogUtil.log("支付状态:$sendReq")
            if (!sendReq) {
                val err: String = context.getString(AppResources.string.toast_pay_failure)
                showFailure(context, err)
            }
        }
    }


    companion object {
        //单例模式（线程安全）
        @JvmStatic
        val instance: WechatFactory by lazy {
            WechatFactory()
        }

        @JvmStatic
        fun instance(): WechatFactory = instance
    }
}
