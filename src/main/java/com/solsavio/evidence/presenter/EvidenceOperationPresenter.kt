/*
 * Drives an evidence-operation screen: paying for an attestation, opening one evidence detail and
 * paging through the evidence list. Every call composes its request with BusSchedulers.ioMain(),
 * subscribes an ApiSubscriber and registers the subscription through addDisposable. The payment
 * and detail calls wrap the request in showLoading and hideLoading and send failures to
 * doResponse. The list call reports failures through pageState and calls reset() before showing
 * results. A successful payment notifies other screens over RxBus rather than returning data to
 * the view.
 */
package com.solsavio.evidence.presenter

import app.http.callback.ApiSubscriber
import com.solsavio.common.base.page.PageList
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.base.page.setState
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.model.EvidenceDetailModel
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import com.solsavio.pay.subscribe.PaySubscribe
import contract.EvidenceOperationContract

class EvidenceOperationPresenter : EvidenceOperationContract.Presenter() {

    /**
     * The payment goes through PaySubscribe, not EvidenceSubscribe, and sends only attestationId.
     * evidenceType only labels the evidence-update event posted after success.
     */
    override fun payAttestation(attestationId: String, evidenceType: String) {
        addDisposable(
            PaySubscribe.pay(attestationId).compose(BusSchedulers.ioMain()).subscribeWith(object :
                ApiSubscriber<Any?>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading()
                }

                override fun onMessageError(error: Throwable?, message: String?) {
                    super.onMessageError(error, message)
                    doResponse(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }

                override fun onSuccess(result: Any?) {
                    super.onSuccess(result)
                    // After a successful payment the view shows a fixed toast. Then two events go
                    // out in one post: a user-info update with no payload, and an evidence update
                    // carrying evidenceType.
                    view?.showToast("支付成功")
                    RxBus.instance()
                        .post(
                            RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE"),
                            RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_UPDATE", evidenceType)
                        )
                }
            })
        )
    }

    /**
     * A null attestationId is sent as an empty string. On success the model opens
     * EvidenceDetailActivity under the key bundleBean.
     */
    override fun loadEvidenceDetail(attestationId: String?) {
        addDisposable(EvidenceSubscribe.getEvidenceDetail(attestationId ?: "")
            .compose(BusSchedulers.ioMain()).subscribeWith(object :
                ApiSubscriber<EvidenceDetailModel?>() {
                override fun onStart() {
                    super.onStart()
                    view?.showLoading()
                }

                override fun onMessageError(error: Throwable?, message: String?) {
                    super.onMessageError(error, message)
                    doResponse(message)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideLoading()
                }

                override fun onSuccess(model: EvidenceDetailModel?) {
                    super.onSuccess(model)
                    val pageParams = PageParams().append("bundleBean", model)
                    view?.navigate("/evidence/EvidenceDetailActivity", pageParams)
                }
            }))
    }

    /**
     * This list uses the parameter names current and limit, unlike the online list, which uses
     * pageNum and pageSize. It always sends type "1" and filters by labelOrLocation; page 2 is
     * sent as current "2".
     */
    override fun loadEvidenceList(pageList: PageList, labelOrLocation: String) {
        addDisposable(
            EvidenceSubscribe.getEvidenceList(HttpParams().append("current", pageList.page.toString())
                .append("labelOrLocation", labelOrLocation)
                .append("type", "1")
                .append("limit", pageList.pageLimit)
                .params()
            ).compose(BusSchedulers.ioMain()).subscribeWith(object : ApiSubscriber<PageModel<EvidenceModel>?>() {
                override fun onMessageError(error: Throwable?, message: String?) {
                    super.onMessageError(error, message)
                    // Failures leave the list in place and update pageState with the message and
                    // the number of items already loaded.
                    pageState.setState(message, pageList.currentCount)
                }

                override fun onSuccess(model: PageModel<EvidenceModel>?) {
                    super.onSuccess(model)
                    reset()
                    view?.showList(model)
                }
            })
        )
    }
}
