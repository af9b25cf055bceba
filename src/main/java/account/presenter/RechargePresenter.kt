/*
 * Runs the recharge flow: pay validates the amount, requests an order through PaySubscribe, then
 * hands the returned order data to the Alipay or WeChat SDK depending on payType. onPaySuccess and
 * delayFinish are the two exit paths; one opens the order screen at once, the other closes after a
 * delay. Both post the user-info update event so other subscribers can refresh user data.
 */
package account.presenter

import android.text.TextUtils
import config.WechatConfig
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.base.utils.CountdownTimer
import com.solsavio.pay.model.OrderPayModel
import com.solsavio.pay.subscribe.PaySubscribe
import com.solsavio.pay.utils.alipay.AlipayFactory
import com.solsavio.pay.utils.wechat.WechatFactory
import com.tencent.mm.opensdk.modelpay.PayReq
import app.http.callback.ApiSubscriber
import contract.RechargeContract

class RechargePresenter :RechargeContract.Presenter() {

    /**
     * Opens the order screen and finishes whatever navigation returns; if the view is gone nothing
     * happens.
     */
    override fun onPaySuccess() {
        RxBus.instance().post(RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE"))
        getView()?.navigation("/account/OrderActivity")?.finish()
    }

    /**
     * Shows a dialog, then after the 5000 delay given to CountdownTimer hides it, posts the update
     * event and closes the activity.
     */
    override fun delayFinish() {
        getView()?.toShowDialog()
        CountdownTimer.schedule(object: CountdownTimer.Task{
            override fun run() {
                getView()?.hideDialog()
                RxBus.instance().post(RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE"))
                activity?.finish()
            }

        },5000)
    }
    override fun pay(money: String?, payType: String) {
        if (TextUtils.isEmpty(money)){
            getView()?.showToast("请输入充值数额")
            return
        }
        // Only the exact text "0" is rejected here; "00" or "0.0" pass this check and go to the
        // server.
        if ("0" == money){
            getView()?.showToast("请输入有效整数金额数值")
            return
        }
        // channel is fixed at "2" and the account phone number from AccountHelper is attached to
        // the order.
        val params = HttpParams().append("amount", money).append("payType", payType).append("channel", "2")
            .append("payType",payType).append("phoneNumber", AccountHelper.getPhoneNumber()).params()
        addDisposable(PaySubscribe.getOrderPay(params)
            .compose(BusSchedulers.ioMain()).subscribeWith(object :ApiSubscriber<OrderPayModel>(){
                override fun onStart() {
                    super.onStart()
                    getView()?.toShowDialog()
                }

                override fun onMessageError(e: Throwable?, code: String?) {
                    super.onMessageError(e, code)
                    doResponse(code)
                }

                override fun onComplete() {
                    super.onComplete()
                    getView()?.hideDialog()
                }

                override fun onSuccess(t: OrderPayModel?) {
                    super.onSuccess(t)
                    if (t!=null){
                        // payType "0" selects Alipay, which needs only the order info string; any
                        // other value is treated as WeChat.
                        if ("0" == payType){
                            AlipayFactory.instance().pay(activity!!,t.getOrderInfo()!!)
                        }else{
                            val req = PayReq()
                            req.appId = WechatConfig.getAppId()
                            req.partnerId = t.getPartnerId()
                            req.prepayId = t.getPrepayId()
                            // "Sign=WXPay" is the fixed package value the WeChat SDK expects for
                            // app payments; the other fields are copied from the server's prepay
                            // response.
                            req.packageValue = "Sign=WXPay"
                            req.nonceStr = t.getNonceStr()
                            req.timeStamp = t.getTimeStamp()
                            req.sign = t.getSign()
                            WechatFactory.instance().pay(context!!,req)
                        }
                    }else{
                        // A null model is routed into the normal error path, so doResponse
                        // receives a null message.
                        onMessageError(null,null)
                    }
                }

            })
        )
    }

}
