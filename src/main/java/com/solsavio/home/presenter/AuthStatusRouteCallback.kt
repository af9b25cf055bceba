/*
 * Routes the user after they confirm the not-verified dialog that PermissionGrantCallback opens
 * for request codes 4 and 5. The destination comes from the AuthModel's realStatus and then from
 * AppConfig, AccountHelper.isCompany or userType, and navigation goes through presenter.view.
 * Cancelling changes nothing.
 */
package com.solsavio.home.presenter

import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.model.AuthModel
import com.solsavio.common.utils.helper.AccountHelper
import callback.DialogCallback

class AuthStatusRouteCallback(
    private val model: AuthModel?,
    private val presenter: HomePresenter
) : DialogCallback {

    override fun onConfirm() {
        // A null model is handled before routing: a try-later message is shown, and an RxEvent
        // with the user-state update action is posted on RxBus.
        model ?: run {
            presenter.view?.showMessage("正在加载数据,请稍后再试")
            RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_USER_STATE_INFO_UPDATE"))
            return
        }
        // realStatus values other than 0, 1 and 2 fall through silently.
        when (model.realStatus) {
            0 -> {
                // Only status 0 consults AppConfig. When it is enabled, company accounts submit
                // company data with the model under "bundleBean".
                if (AppConfig.isEnabled()) {
                    if (AccountHelper.isCompany()) {
                        presenter.view?.navigate(
                            "/account/CompanySubmitActivity",
                            PageParams().append("bundleBean", model)
                        )
                    } else {
                        presenter.view?.navigate("/account/PersonSelectActivity")
                    }
                } else {
                    // With AppConfig disabled, userType "0" goes to CertificationSelectActivity
                    // and any other value goes to CompanySubmitActivity.
                    if (model.userType == "0") {
                        presenter.view?.navigate("/account/CertificationSelectActivity")
                    } else {
                        presenter.view?.navigate(
                            "/account/CompanySubmitActivity",
                            PageParams().append("bundleBean", model)
                        )
                    }
                }
            }
            // Status 1 only shows the under-review message.
            1 -> presenter.view?.showMessage("审核中")
            // Status 2 sends userType "0" to PersonSelectActivity and every other userType to
            // CompanySubmitActivity.
            2 -> {
                if (model.userType == "0") {
                    presenter.view?.navigate("/account/PersonSelectActivity")
                } else {
                    presenter.view?.navigate(
                        "/account/CompanySubmitActivity",
                        PageParams().append("bundleBean", model)
                    )
                }
            }
        }
    }

    override fun onCancel() {
    }
}
