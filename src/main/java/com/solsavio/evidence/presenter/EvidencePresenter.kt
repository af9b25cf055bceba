/*
 * Pays for evidence, loads evidence details and pages through evidence lists, reporting to the
 * view held by the base presenter. The two pay methods call PaySubscribe behind a loading dialog.
 * On success they show a toast and post two RxBus events, the second carrying the evidence type.
 * loadEvidenceDetail opens the evidence detail screen with the fetched model. loadEvidencePage
 * picks one of two list endpoints by type, and every subscription is passed to addDisposable.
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
import contract.EvidenceContract

class EvidencePresenter : EvidenceContract.Presenter() {

    /**
     * Pays for several evidence records in one request. The ids are converted to an array under
     * the list key and sent through paramsAny().
     */
    override fun payEvidences(list: List<String>, evidenceType: String) {
        addDisposable(
            PaySubscribe.batchPay(HttpParams().appendAny("list", list.toTypedArray()).paramsAny())
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<Any>() {
                    // The dialog shown when the request starts is hidden in onComplete.
                    override fun onRequestStart() {
                        super.onRequestStart()
                        this@EvidencePresenter.view?.showDialog()
                    }

                    override fun onMessageError(throwable: Throwable?, message: String?) {
                        super.onMessageError(throwable, message)
                        // A failed payment only passes the message to doResponse, and no events
                        // are posted.
                        message.doResponse()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        this@EvidencePresenter.view?.hideDialog()
                    }

                    // Both events are posted in a single call after the toast. Only the second
                    // event carries evidenceType.
                    override fun onSuccess(o: Any?) {
                        super.onSuccess(o)
                        this@EvidencePresenter.view?.showToast("支付成功")
                        RxBus.instance()
                            .post(RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE"), RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_UPDATE", evidenceType))
                    }
                })
        )
    }


    /**
     * Pays for a single attestation by id. Apart from the PaySubscribe call, it handles the
     * dialog, errors, the toast and the RxBus events the same way as payEvidences.
     */
    override fun payAttestation(attestationId: String, evidenceType: String) {
        addDisposable(
            PaySubscribe.attestationPay(
                attestationId
            )
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<Any>() {
                    override fun onRequestStart() {
                        super.onRequestStart()
                        this@EvidencePresenter.view?.showDialog()
                    }

                    override fun onMessageError(throwable: Throwable?, message: String?) {
                        super.onMessageError(throwable, message)
                        message.doResponse()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        this@EvidencePresenter.view?.hideDialog()
                    }

                    override fun onSuccess(o: Any?) {
                        super.onSuccess(o)
                        // Success is reported with the same toast and the same two events as a
                        // batch payment.
                        this@EvidencePresenter.view?.showToast("支付成功")
                        RxBus.instance()
                            .post(RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE"), RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_UPDATE", evidenceType))
                    }
                })
        )
    }

    /**
     * A null evidenceId is replaced with an empty string before the request is made.
     */
    override fun loadEvidenceDetail(evidenceId: String?) {
        addDisposable(
            EvidenceSubscribe.getEvidenceDetail(evidenceId ?: "")
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<EvidenceDetailModel>() {
                    override fun onRequestStart() {
                        super.onRequestStart()
                        this@EvidencePresenter.view?.showDialog()
                    }

                    override fun onMessageError(throwable: Throwable?, message: String?) {
                        super.onMessageError(throwable, message)
                        message.doResponse()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        this@EvidencePresenter.view?.hideDialog()
                    }

                    override fun onSuccess(model: EvidenceDetailModel?) {
                        super.onSuccess(model)
                        // The detail model, possibly null, goes to the evidence detail route under
                        // the bundleBean key.
                        this@EvidencePresenter.view?.navigation(
                            "/evidence/EvidenceDetailActivity", PageParams()
                                .append("bundleBean", model)
                        )
                    }
                })
        )
    }

    /**
     * Neither branch shows a dialog. Both send current as the string of pageList.page, limit as
     * pageList.pageLimit, and type fixed at "1". The branches differ only in the endpoint and in
     * the optional parentId.
     */
    override fun loadEvidencePage(pageList: PageList, type: String, parentId: String?) {

        // Only type "1" uses the by-parent endpoint. In this branch the evidenceType expression
        // below therefore always yields "1".
        if ("1" == type) {
            val requestMap = HttpParams()
                .append("evidenceType", if ("0" == type) "" else type)
                .append("current", pageList.page.toString())
                .append("type", "1")
                .append("limit", pageList.pageLimit)
            // parentId is added only when it is non-null. A null parentId sends the request
            // without that key.
            parentId?.let {
                requestMap.append("parentId", it)
            }

            addDisposable(
                EvidenceSubscribe.getEvidenceListByParent(
                    requestMap.params()
                )
                    .compose(BusSchedulers.ioMain())
                    .subscribeWith(object : ApiSubscriber<PageModel<EvidenceModel>>() {

                        // Errors reach the empty view with the message and the count pageList
                        // already holds.
                        override fun onMessageError(throwable: Throwable?, message: String?) {
                            super.onMessageError(throwable, message)
                            emptyView.setState(message, pageList.getCurrentCount())
                        }

                        override fun onSuccess(model: PageModel<EvidenceModel>?) {
                            super.onSuccess(model)
                            // reset() runs before the page is passed to onEvidencePage.
                            reset()
                            this@EvidencePresenter.view?.onEvidencePage(model)
                        }
                    })
            )
        } else {
            // Every other type uses the general list. Type "0" is sent as an empty evidenceType,
            // while any other value, such as "2", is sent unchanged.
            addDisposable(
                EvidenceSubscribe.getEvidenceList(
                    HttpParams()
                        .append("evidenceType", if ("0" == type) "" else type)
                        .append("current", pageList.page.toString())
                        .append("type", "1")
                        .append("limit", pageList.pageLimit)
                        .params()
                )
                    .compose(BusSchedulers.ioMain())
                    .subscribeWith(object : ApiSubscriber<PageModel<EvidenceModel>>() {

                        // The error handling matches the by-parent branch: the message and the
                        // current count go to the empty view.
                        override fun onMessageError(throwable: Throwable?, message: String?) {
                            super.onMessageError(throwable, message)
                            emptyView.setState(message, pageList.getCurrentCount())
                        }

                        override fun onSuccess(model: PageModel<EvidenceModel>?) {
                            super.onSuccess(model)
                            // After reset(), the page is handed to the same onEvidencePage
                            // callback used by the by-parent branch.
                            reset()
                            this@EvidencePresenter.view?.onEvidencePage(model)
                        }
                    })
            )
        }


    }


}
