/*
 * Drives the real-name certification flow: submitAuth checks the form inputs, asks the server for
 * a certification record, then passes its certifyId and shortUrl to AliAuthHelper together with
 * the bizCode. When the helper reports success, queryCertifyResult asks the server for the
 * outcome. On success it broadcasts an RxBus event and closes the activity with a result code.
 * Both requests are registered through addSubscription and switched by BusSchedulers.ioMain. The
 * loading indicator shown in each onStart is hidden on request errors, on helper errors, and when
 * the result query completes.
 */
package certification.presenter

import android.text.TextUtils
import app.http.callback.ApiSubscriber
import certification.contract.CertificationContract
import com.solsavio.certification.ali.AliAuthHelper
import com.solsavio.certification.model.AliAuthModel
import com.solsavio.certification.subscribe.CertificationSubscribe
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.http.repository.HttpParams

/**
 * 实名认证
 */
class CertificationPresenter : CertificationContract.Presenter() {

    /**
     * 提交实名认证
     */
    override fun submitAuth(
        username: String?,
        idCard: String?,
        job: Int?,
        bizCode: String?,
        select: Boolean
    ) {
        // Checks run in a fixed order, and each failure shows one toast and returns. Only the
        // first missing input is reported, and no request is sent until all pass.
        if (TextUtils.isEmpty(username)) {
            view?.showToast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(idCard)) {
            view?.showToast("请输入身份证号")
            return
        }
        // -1 is the value rejected as an unselected occupation; any other value passes this check.
        if (job == -1) {
            view?.showToast("请选择职业")
            return
        }
        if (!select) {
            view?.showToast("请同意将以上信息用于平台的实名认证")
            return

        }
        // bizCode is checked last, after consent, so a user whose form is complete sees the
        // initialisation message only at this point.
        if (TextUtils.isEmpty(bizCode)) {
            view?.showToast("初始化失败")
            return
        }
        addSubscription(
            CertificationSubscribe.certify(
                HttpParams()
                    .append("name", username)
                    .append("idCard", idCard)
                    .append("job", job.toString())
                    .append(
                        "returnUrl",
                        "baoquanverify://main"
                    )
                    .params()
            )
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<AliAuthModel?>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        message.doResponse()
                        view?.hideLoading()
                    }

                    // Loading is not hidden here. It stays on while the helper flow runs, and
                    // queryCertifyResult shows it again after a successful auth.
                    override fun onSuccess(model: AliAuthModel?) {
                        super.onSuccess(model)
                        AliAuthHelper.startAuth(
                            activity!!,
                            bizCode,
                            model?.certifyId,
                            model?.shortUrl,
                            object : AliAuthHelper.Callback {
                                // The certifyId passed back by the helper, not model.certifyId, is
                                // the one sent to the result query.
                                override fun onAuthSuccess(certifyId: String, response: String) {
                                    queryCertifyResult(certifyId)
                                }

                                override fun onAuthAbort() {
                                    // Falls back to an empty string when the model or its
                                    // certifyId is null.
                                    view?.onAuthAborted(model?.certifyId ?: "")
                                }

                                override fun onAuthError(result: String) {
                                    view?.hideLoading()
                                    result.doResponse()
                                }

                            })
                    }
                })
        )
    }

    /**
     * 查询认证结果
     */
    override fun queryCertifyResult(certifyId: String) {
        addSubscription(
            CertificationSubscribe.queryCertify(certifyId)
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<Any?>() {

                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        message.doResponse()
                    }

                    // Loading is hidden here in onComplete; onMessageError above does not hide it
                    // itself.
                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }

                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        // The user-state update event is posted before the activity closes, and
                        // the launching screen receives result code 10000.
                        RxBus.instance.post(RxEvent("com.sqkj.sxevidence.APP_USER_STATE_INFO_UPDATE"))
                        activity?.setResult(10000)
                        activity?.finish()
                    }
                })
        )
    }
}
