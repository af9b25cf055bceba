/*
 * Drives the forgot-password screen: it sends an SMS code, checks a code, loads a user message and
 * the notary list, and submits the new password. Each request method first validates its input and
 * stops with a toast at the first failed check. It then builds HttpParams, sends the call through
 * AccountSubscribe or CommonSubscribe, and receives results on the main thread. Most callbacks
 * share one pattern: show loading on start, hide it on complete, and pass error messages to
 * doResponse. When notary mode is on, sendSmsCode and resetPassword also need a notary id read
 * from ConfigHelper.
 */
package account.presenter

import android.text.TextUtils
import app.http.callback.ApiSubscriber
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.PasswordUtils
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.ServiceModel
import com.solsavio.common.model.UserMsgCodeModel
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.common.widget.textview.TimeTextView
import contract.ResetPasswordContract

class ForgetPasswordPresenter : ResetPasswordContract.Presenter() {
    /**
     * Here view() is the screen, while the view parameter is the countdown TextView. That TextView
     * is started only after the code is sent.
     */
    override fun sendSmsCode(picCode: String?, phone: String?, view: TimeTextView) {
        if (TextUtils.isEmpty(phone)) {
            view()?.showToast("请输入手机号")
            return
        }
        // TextUtils.isEmpty has already returned for null or empty input, so the !! only sees a
        // non-empty phone. Only a lower bound is checked: a 10-digit input stops here, while input
        // of 11 or more digits goes on.
        if (phone!!.length < 11) {
            view()?.showToast("请输入11位手机号")
            return
        }


        val notaryId = ConfigHelper.getInt("keySaasId")
        val param: HttpParams

        if (AppConfig.isNotaryEnabled()) {
            // A value of -1 from the keySaasId entry is treated as no notary chosen. With notary
            // mode on, the request is not sent until one is picked.
            if (notaryId == -1) {
                view()?.showToast("请选择公证处")
                return
            }
            param = HttpParams()
                .append("phone", phone)
                .append("sendType", "2")
                .append("notaryId", notaryId.toString())
        } else {
            param = HttpParams()
                .append("phone", phone)
                .append("sendType", "2")
        }

        if (AppConfig.isCaptchaEnabled()) {
            // Only an empty captcha answer is rejected. A null picCode passes this check and is
            // appended as null.
            if (picCode?.isEmpty() == true) {
                view()?.showToast("请输入图形中的计算结果")
                return
            }
            param.append("code", picCode)
        }



        // param.params() turns the built HttpParams into the request arguments. The captcha code,
        // if any, is appended after the notary branch, so it applies in both modes.
        addSubscription(AccountSubscribe.sendSmsCode(param.params())
            .observeOn(BusSchedulers.mainThread())
            .subscribeWith(object : ApiSubscriber<Any>() {

                public override fun onStart() {
                    super.onStart()
                    view()?.showLoading()
                }

                public override fun onMessageError(
                    e: Throwable?,
                    message: String?
                ) {
                    super.onMessageError(e, message)
                    doResponse(message)
                }

                public override fun onComplete() {
                    super.onComplete()
                    view()?.hideLoading()
                }

                public override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    view()?.showToast("验证码发送成功")
                    // The countdown starts only after the server accepts the send, so a failed
                    // request does not start it.
                    view.startCountdown()
                }

            }))
    }

    override fun verifyCode(code: String, phoneNumber: String, view: TimeTextView) {

        // Unlike the other requests, this one is sent without input checks. Its key is phoneNumber
        // rather than phone.
        val map = HttpParams()
            .append("code", code)
            .append("phoneNumber", phoneNumber).params()

        addSubscription(AccountSubscribe.checkCode(map)
            .observeOn(BusSchedulers.mainThread())
            .subscribeWith(object : ApiSubscriber<Any>() {

                public override fun onStart() {
                    super.onStart()
                    view()?.showLoading()
                }

                public override fun onMessageError(
                    e: Throwable?,
                    message: String?
                ) {
                    super.onMessageError(e, message)
                    doResponse(message)
                }

                public override fun onComplete() {
                    super.onComplete()
                    view()?.hideLoading()
                }

                // A successful check adds nothing beyond the base handling. The caller only sees
                // the loading indicator and, on failure, the doResponse message.
                public override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                }

            }))
    }

    override fun requestUserMsgCode() {
        addSubscription(AccountSubscribe.getUserMsgCode()
            .observeOn(BusSchedulers.mainThread())
            .subscribeWith(object : ApiSubscriber<UserMsgCodeModel>() {

                public override fun onStart() {
                    super.onStart()
                    view()?.showLoading()
                }

                public override fun onMessageError(
                    e: Throwable?,
                    message: String?
                ) {
                    super.onMessageError(e, message)
                    doResponse(message)
                }

                public override fun onComplete() {
                    super.onComplete()
                    view()?.hideLoading()
                }

                public override fun onSuccess(model: UserMsgCodeModel?) {
                    super.onSuccess(model)
                    // A null model is skipped, so showUserMsgCode never receives null.
                    model?.let { view()?.showUserMsgCode(it) }
                }

            }))
    }

    override fun resetPassword(phone: String?, password: String?, vcode: String?) {
        // Each !! needs a non-null argument. The checks run in the order phone, code, password, so
        // only the first failing one shows a toast. For example, phone 13800000000, code 12345 and
        // password abcdef stop at the code check, because 5 < 6.
        if (phone!!.length < 11) {
            view()?.showToast("请输入11位手机号")
            return
        }
        if (vcode!!.length < 6) {
            view()?.showToast("请输入6位验证码")
            return
        }
        if (password!!.length < 6) {
            view()?.showToast("请输入6-18位密码")
            return
        }

        val notaryId = ConfigHelper.getInt("keySaasId")
        val param: HttpParams

        if (AppConfig.isNotaryEnabled()) {
            if (notaryId == -1) {
                view()?.showToast("请选择公证处")
                return
            }
            param = HttpParams()
                .append("phone", phone)
                .append("password", PasswordUtils.encrypt(password))
                .append("vcode", vcode)
                .append("notaryId", notaryId.toString())
        } else {
            param = HttpParams()
                .append("phone", phone)
                .append("password", PasswordUtils.encrypt(password))
                .append("vcode", vcode)
        }


        addSubscription(AccountSubscribe.resetPassword(param.params())
            .observeOn(BusSchedulers.mainThread())
            .subscribeWith(object : ApiSubscriber<Any>() {

                public override fun onStart() {
                    super.onStart()
                    view()?.showLoading()
                }

                public override fun onMessageError(
                    e: Throwable?,
                    message: String?
                ) {
                    super.onMessageError(e, message)
                    doResponse(message)
                }

                public override fun onComplete() {
                    super.onComplete()
                    view()?.hideLoading()
                }

                public override fun onSuccess(t: Any?) {
                    super.onSuccess(t)
                    view()?.showToast("重置成功")
                    activity()?.finish()
                }

            }))

    }

    /**
     * Fetches the notary list without a loading indicator, since neither onStart nor onComplete is
     * overridden. The list may reach showServiceList as null.
     */
    fun loadServiceList() {
        addSubscription(
            CommonSubscribe.getNotaryList()
                .observeOn(BusSchedulers.mainThread())
                .subscribeWith(object :
                    ApiSubscriber<List<ServiceModel>>() {

                    public override fun onMessageError(
                        e: Throwable?,
                        message: String?
                    ) {
                        super.onMessageError(e, message)
                        doResponse(message)
                    }

                    public override fun onSuccess(list: List<ServiceModel>?) {
                        super.onSuccess(list)
                        view()?.showServiceList(list)
                    }

                })
        )
    }

}
