/*
 * Runs the same three calls as ChainEvidencePresenter: the access detail, a page of online records
 * and the online update. The only difference is that the online list also sends a search keyword.
 * Each request is built with HttpParams, composed with BusSchedulers.ioMain(), subscribed with an
 * ApiSubscriber and registered through addDisposable. Detail and update show loading around the
 * call and send failures to doResponse. The list reports failures through pageState and calls
 * reset() before handing the page to the view.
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
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.model.OnlineModel
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import contract.KeywordEvidenceContract

class KeywordEvidencePresenter : KeywordEvidenceContract.Presenter() {

    /**
     * Fetches an access record by ano and type. On success it navigates to ChainDetailActivity
     * with the model under bundleBean, the same target the chain screen uses.
     */
    override fun loadAccessDetail(ano: String?, type: String?) {
        addDisposable(
            EvidenceSubscribe.getAccessDetail(
                HttpParams().appendAny("ano", ano)
                    .appendAny("haveHtml", false)
                    .appendAny("type", type)
                    .mapAny
            ).compose(BusSchedulers.ioMain()).subscribeWith(object :
                ApiSubscriber<AccessDetailModel?>() {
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

                override fun onSuccess(model: AccessDetailModel?) {
                    super.onSuccess(model)
                    val pageParams = PageParams().append("bundleBean", model)
                    view?.navigate("/evidence/ChainDetailActivity", pageParams)
                }
            }))
    }

    /**
     * Adds the keyword filter to the online list request; pageNum is the page as a string, for
     * example "1", and pageSize is pageLimit.
     */
    override fun loadOnlineList(pageList: PageList, evidenceKind: String, keyword: String) {
        addDisposable(EvidenceSubscribe.getOnlineList(
            HttpParams().append("evidenceKind", evidenceKind)
                .append("keyword", keyword)
                .append("pageNum", pageList.page.toString())
                .append("pageSize", pageList.pageLimit)
                .params()
        ).compose(BusSchedulers.ioMain()).subscribeWith(object :
            ApiSubscriber<PageModel<OnlineModel>?>() {
            override fun onMessageError(error: Throwable?, message: String?) {
                super.onMessageError(error, message)
                // On failure pageState receives the message and the count already listed; the view
                // is not called.
                pageState.setState(message, pageList.currentCount)
            }

            override fun onSuccess(model: PageModel<OnlineModel>?) {
                super.onSuccess(model)
                // reset() runs before showOnlineList, which may receive a null model.
                reset()
                view?.showOnlineList(model)
            }
        }))
    }

    /**
     * Only attNo is sent. evidenceKind serves solely as the payload of the online-update event.
     */
    override fun updateOnline(evidenceKind: String?, attNo: String?) {
        addDisposable(
            EvidenceSubscribe.updateOnline(HttpParams().append("attNo", attNo).params())
                .compose(BusSchedulers.ioMain()).subscribeWith(object :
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
                    // On success it posts a user-info update and an online update together. The
                    // online update carries the kind, or an empty string when the kind is null.
                    RxBus.instance()
                        .post(
                            RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE"),
                            RxEvent("com.sqkj.sxevidence.APP_ONLINE_UPDATE", evidenceKind ?: "")
                        )
                }
            })
        )
    }
}
