/*
 * Subscribes to an API call whose result data is ignored. On success it opens KolActivity with the
 * AuthModel under "bundleBean". Each hook calls super first and then acts only when showLoading is
 * true, so with showLoading false there is no spinner, no error message and no navigation.
 */
package com.solsavio.home.presenter

import com.solsavio.common.base.page.PageParams
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.model.AuthModel
import app.http.callback.ApiSubscriber

class KolNavigationObserver(
    private val showLoading: Boolean,
    private val presenter: HomePresenter,
    private val model: AuthModel?
) : ApiSubscriber<Any?>() {

    override fun onStart() {
        super.onStart()
        if (showLoading) presenter.view?.showLoading()
    }

    /**
     * The error message is handed to the doResponse extension.
     */
    override fun onMessageError(e: Throwable?, msg: String?) {
        super.onMessageError(e, msg)
        if (showLoading) msg.doResponse()
    }

    override fun onComplete() {
        super.onComplete()
        if (showLoading) presenter.view?.hideLoading()
    }

    override fun onSuccess(data: Any?) {
        super.onSuccess(data)
        if (showLoading) presenter.view?.navigate(
            "/account/KolActivity",
            PageParams().append("bundleBean", model)
        )
    }
}
