/*
 * Searches chain records by keyword and opens the detail of a chosen record, using
 * EvidenceSubscribe for both requests. loadAccessDetail fetches one record behind a loading dialog
 * and routes to the chain detail screen. loadChainPageByKeyword fetches one page of matching
 * records and passes it to onChainSearchPage. Each request is composed with BusSchedulers.ioMain()
 * before subscribing, and each subscription goes to addDisposable.
 */
package com.solsavio.evidence.presenter

import app.http.callback.ApiSubscriber
import com.solsavio.common.base.page.PageList
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.base.page.setState
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.model.ChainModel
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import contract.ChainSearchContract

class ChainSearchPresenter : ChainSearchContract.Presenter() {

    /**
     * Builds the detail request from ano and type, with haveHtml always false. Either argument may
     * be null and is passed to appendAny unchanged.
     */
    override fun loadAccessDetail(ano: String?, type: String?) {
        addDisposable(
            EvidenceSubscribe.getAccessDetail(
                HttpParams()
                    .appendAny("ano", ano)
                    .appendAny("haveHtml", false)
                    .appendAny("type", type)
                    .mapAny
            )
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<AccessDetailModel>() {
                    // The dialog opened here is closed again by onComplete.
                    override fun onRequestStart() {
                        super.onRequestStart()
                        this@ChainSearchPresenter.view?.showDialog()
                    }

                    override fun onMessageError(throwable: Throwable?, message: String?) {
                        super.onMessageError(throwable, message)
                        // Error messages go to doResponse, and no navigation happens.
                        message.doResponse()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        this@ChainSearchPresenter.view?.hideDialog()
                    }

                    override fun onSuccess(model: AccessDetailModel?) {
                        super.onSuccess(model)
                        // The model, null or not, is carried to the detail route under the
                        // bundleBean key.
                        this@ChainSearchPresenter.view?.navigation(
                            "/evidence/ChainDetailActivity",
                            PageParams()
                                .append("bundleBean", model)
                        )
                    }
                })
        )
    }

    /**
     * Uses the same list endpoint as the unfiltered chain page, adding a keyword field. No dialog
     * is shown for paging.
     */
    override fun loadChainPageByKeyword(
        pageList: PageList,
        attestationType: String,
        keyword: String
    ) {
        // pageNum is pageList.page turned into a string, so page 1 sends "1", and pageSize comes
        // from pageList.pageLimit.
        addDisposable(
            EvidenceSubscribe.getChainList(
                HttpParams()
                    .append("attestationType", attestationType)
                    .append("keyword", keyword)
                    .append("pageNum", pageList.page.toString())
                    .append("pageSize", pageList.pageLimit)
                    .map
            )
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<PageModel<ChainModel>>() {

                    override fun onMessageError(throwable: Throwable?, message: String?) {
                        super.onMessageError(throwable, message)
                        // The empty view gets the error message and the number of items pageList
                        // currently holds.
                        emptyView.setState(message, pageList.getCurrentCount())
                    }

                    override fun onSuccess(model: PageModel<ChainModel>?) {
                        super.onSuccess(model)
                        // reset() is called first, then the possibly null page reaches the view.
                        reset()
                        this@ChainSearchPresenter.view?.onChainSearchPage(model)
                    }
                })
        )
    }

}
