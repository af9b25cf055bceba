/*
 * Receives the WeChat SDK's payment callback, turns the result into an RxBus event and closes at
 * once. onCreate and onNewIntent hand the intent to the SDK, which calls back onResp, and only
 * payment responses post an event.
 */
package com.solsavio.baoquan.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import config.WechatConfig

/**
 * 微信支付结果回调 (微信打开 <应用包名>.wxapi.WXPayEntryActivity): errCode 0 成功, 其余失败或取消
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private val api by lazy { WXAPIFactory.createWXAPI(this, WechatConfig.appId()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent the SDK cannot handle closes the screen immediately.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the response being handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any code other than ERR_OK, including a user cancel, is posted as a failure.
            val action = if (resp.errCode == BaseResp.ErrCode.ERR_OK) "APP_PAY_SUCCESS" else "APP_PAY_FAILURE"
            RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.$action"))
        }
        // Finishes after every response, including null and non-payment ones.
        finish()
    }
}
