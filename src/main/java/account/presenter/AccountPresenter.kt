/*
 * Loads account data from AccountSubscribe calls and routes the user through the real-name
 * authentication screens. Each request subscribes on an IO thread, is delivered on the main
 * thread, and is registered with addDisposable. Results are cached in AccountHelper, handed to the
 * view, or announced on RxBus. The permission and dialog flows hand off in a chain:
 * verifyStorageAndProceed asks for storage permission, then calls handleAuthStatus, which picks a
 * toast, dialog or navigation target. The enterprise-failure dialog's cancel action starts
 * giveUpCompanyAuth, whose result is handled by UserStateObserver.
 */
package account.presenter

import app.http.callback.ApiSubscriber
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.model.AuthModel
import com.solsavio.common.model.MainInfoModel
import com.solsavio.common.model.UserInfoModel
import com.solsavio.common.model.UserRoleModel
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.permission.PermissionGroups
import contract.AccountContract
import dialog.ConfirmDialog
import callback.DialogCallback
import com.solsavio.common.permission.PermissionCallback
import com.solsavio.common.permission.PermissionRequest

class AccountPresenter : AccountContract.Presenter() {

    override fun loadUserInfo() {
        addDisposable(
            AccountSubscribe.getUserInfo()
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<UserInfoModel>() {

                    override fun onMessageError(e: Throwable?, msg: String?) {
                        super.onMessageError(e, msg)
                        doResponse(msg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Shows the profile read back from AccountHelper, not the response object,
                        // so the view gets whatever onSuccess last cached there.
                        getView()?.showUserInfo(AccountHelper.getUserInfo())
                    }

                    override fun onSuccess(userInfoModel: UserInfoModel?) {
                        super.onSuccess(userInfoModel)
                        // The cache is written before the bus event is posted, so listeners that
                        // react to the update event read the new profile.
                        AccountHelper.setUserInfo(userInfoModel)
                        RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_USER_INFO_UPDATE", false))
                    }
                })
        )
    }

    override fun loadAuthStatus() {
        addDisposable(
            AccountSubscribe.getAuthInfo()
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<AuthModel>() {

                    override fun onSuccess(authModel: AuthModel?) {
                        super.onSuccess(authModel)
                        // For userType "0" only personalRealStatus counts; any other type counts
                        // as verified if either status is 3. For example, userType "0" with
                        // realStatus 3 and personalRealStatus 1 gives false, while userType "1"
                        // with the same values gives true. A null model gives false.
                        val isAuth = authModel != null &&
                                (if ("0" == authModel.userType) authModel.personalRealStatus == 3
                                else (authModel.realStatus == 3 || authModel.personalRealStatus == 3))
                        // The flag is stored before the view is updated, and the view still
                        // receives the model when it is null.
                        AccountHelper.setAuth(isAuth)
                        getView()?.showAuthInfo(authModel)
                    }
                })
        )
    }

    /**
     * Fetches the account's roles, showing the loading dialog from onStart until onComplete hides
     * it.
     */
    fun loadUserRoles() {
        addDisposable(
            AccountSubscribe.getUserRoles()
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<List<UserRoleModel>>() {

                    override fun onStart() {
                        super.onStart()
                        getView()?.showDialog()
                    }

                    override fun onMessageError(e: Throwable?, msg: String?) {
                        super.onMessageError(e, msg)
                        doResponse(msg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        getView()?.hideDialog()
                    }

                    override fun onSuccess(roles: List<UserRoleModel>?) {
                        super.onSuccess(roles)
                        // The role switch screen opens only when there is a choice to make. A null
                        // list, or one with zero or one role, shows a "log in again" toast and
                        // signs the user out instead.
                        if (roles != null && roles.size > 1) {
                            AccountHelper.setUserRoles(roles.toMutableList())
                            getView()?.navigation("/account/SwitchActivity")
                        } else {
                            getView()?.showToast("请重新登录")
                            AccountHelper.signOut()
                        }
                    }
                })
        )
    }

    fun loadCoinBalance() {
        addDisposable(
            AccountSubscribe.getBalance()
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<Long>() {

                    override fun onMessageError(e: Throwable?, msg: String?) {
                        super.onMessageError(e, msg)
                        doResponse(msg)
                    }

                    override fun onSuccess(coins: Long?) {
                        super.onSuccess(coins)
                        // A null balance is shown as 0.
                        getView()?.showBalance(coins ?: 0L)
                    }
                })
        )
    }

    fun loadMainInfo() {
        addDisposable(
            AccountSubscribe.getMainInfo()
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<MainInfoModel>() {

                    override fun onStart() {
                        super.onStart()
                        getView()?.showDialog()
                    }

                    override fun onMessageError(e: Throwable?, msg: String?) {
                        super.onMessageError(e, msg)
                        doResponse(msg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        getView()?.hideDialog()
                    }

                    override fun onSuccess(mainInfoModel: MainInfoModel?) {
                        super.onSuccess(mainInfoModel)
                        // The result is only cached in AccountHelper; nothing is pushed to the
                        // view here.
                        AccountHelper.setMainInfo(mainInfoModel)
                    }
                })
        )
    }

    override fun loadMessageCount() {
        addDisposable(
            AccountSubscribe.getMessageCount()
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<Int>() {

                    override fun onSuccess(unreadCount: Int?) {
                        super.onSuccess(unreadCount)
                        // The count may be null and is passed through unchanged.
                        getView()?.showMessageCount(unreadCount)
                    }
                })
        )
    }

    /**
     * A nested class rather than an inner one, so it takes the presenter explicitly to reach its
     * view. It is used as the observer for giving up enterprise authentication.
     */
    class UserStateObserver(private val presenter: AccountPresenter) : ApiSubscriber<Any>() {

        override fun onStart() {
            super.onStart()
            presenter.getView()?.showDialog()
        }

        override fun onMessageError(e: Throwable?, msg: String?) {
            super.onMessageError(e, msg)
            doResponse(msg)
        }

        override fun onComplete() {
            super.onComplete()
            presenter.getView()?.hideDialog()
        }

        override fun onSuccess(data: Any?) {
            super.onSuccess(data)
            // Success is broadcast only as an RxBus event with no payload; the response data
            // itself is not used.
            RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_USER_STATE_INFO_UPDATE"))
        }
    }

    fun showLogoutDialog() {
        // Confirming shows a toast and signs out through AccountHelper; cancelling leaves the
        // session untouched.
        ConfirmDialog.create(context)
            .setCallback(object : DialogCallback {
                override fun onConfirm() {
                    getView()?.showToast("成功退出")
                    AccountHelper.signOut()
                }

                override fun onCancel() {}
            })
            .showWithTip("退出登录", "是否确认退出登录？", "退出", "取消")
            .show()
    }

    /**
     * Starts all loaders at once, with no ordering between them. The coin balance is fetched only
     * outside the lite edition.
     */
    fun refreshData() {
        loadUserInfo()
        loadMainInfo()
        loadMessageCount()
        loadAuthStatus()
        if (!AppConfig.isLiteEdition()) {
            loadCoinBalance()
        }
    }

    /**
     * A null model means the status has not arrived yet, so this shows a "loading" toast, requests
     * it again, and stops; the caller must invoke this again once data is present.
     */
    fun handleAuthStatus(bundle: AuthModel?) {
        if (bundle == null) {
            getView()?.showToast("正在加载,请稍后...")
            loadAuthStatus()
            return
        }

        val userType = bundle.userType
        // True for any non-zero realStatus and also for null. A null status enters this branch but
        // matches none of 1, 2 or 3 below, so nothing happens.
        if (bundle.realStatus == null || bundle.realStatus != 0) {
            if (bundle.realStatus != null && bundle.realStatus == 1) {
                getView()?.showToast("审核中")
            } else if (bundle.realStatus != null && bundle.realStatus == 2) {
                // Status 2 means rejected. A personal user (type "0") gets a dialog that shows
                // rejectReson and leads to PersonSelectActivity; other types get the enterprise
                // failure dialog.
                if (userType == "0") {
                    ConfirmDialog.create(context)
                        .setCallback(object : DialogCallback {
                            override fun onConfirm() {
                                getView()?.navigation("/account/PersonSelectActivity")
                            }

                            override fun onCancel() {}
                        })
                        .showSimple(
                            "个人实名认证失败",
                            "您的实名认证失败，原因是\n${bundle.rejectReson}",
                            "重新认证"
                        )
                        .show()
                } else {
                    showRealNameFailedDialog(bundle)
                }
            } else if (bundle.realStatus != null && bundle.realStatus == 3) {
                // Status 3 opens the detail screen for the user's type, passing the whole model
                // under "bundleBean".
                if (userType == "0") {
                    getView()?.navigationWithParams("/account/PersonActivity", PageParams().append("bundleBean", bundle))
                } else {
                    getView()?.navigationWithParams("/account/CompanyActivity", PageParams().append("bundleBean", bundle))
                }
            }
        } else if (AppConfig.isLiteEdition()) {
            if (AccountHelper.isCompany()) {
                showRealNameFailedDialog(bundle)
            } else {
                getView()?.navigation("/account/PersonSelectActivity")
            }
        } else if (userType == "0") {
            getView()?.navigation("/account/CertificationSelectActivity")
        } else {
            getView()?.navigationWithParams("/account/CompanySubmitActivity", PageParams().append("bundleBean", bundle))
        }
    }

    /**
     * The scanner opens only if camera permission is granted; a denial does nothing.
     */
    fun openScanner() {
        PermissionRequest.with(context)
            .setPermissionCallback(object : PermissionCallback {
                override fun onResult(granted: Boolean) {
                    if (granted) {
                        getView()?.navigation("/home/ScanActivity")
                    }
                }
            })
            .requestCamera()
    }

    class RealNameDialogCallback(
        private val authModel: AuthModel,
        private val presenter: AccountPresenter
    ) : DialogCallback {

        /**
         * Confirming with realStatus 0 or 2 opens PersonSelectActivity, with 1 it shows an "under
         * review" toast, and with null or any other value it does nothing.
         */
        override fun onConfirm() {
            if (authModel.realStatus == null || authModel.realStatus != 0) {
                if (authModel.realStatus != null && authModel.realStatus == 1) {
                    presenter.getView()?.showToast("用户实名审核中")
                } else if (authModel.realStatus != null && authModel.realStatus == 2) {
                    presenter.getView()?.navigation("/account/PersonSelectActivity")
                }
            } else {
                presenter.getView()?.navigation("/account/PersonSelectActivity")
            }
        }

        override fun onCancel() {}
    }

    class KolTipsDialogCallback(
        private val presenter: AccountPresenter,
        private val authModel: AuthModel
    ) : DialogCallback {

        override fun onConfirm() {
            // Passes the whole auth model to KolTipsActivity under the same "bundleBean" key that
            // the other screens use.
            presenter.getView()?.navigationWithParams("/account/KolTipsActivity", PageParams().append("bundleBean", authModel))
        }

        override fun onCancel() {}
    }

    /**
     * Used where a dialog only informs the user and both buttons should just close it.
     */
    class NoOpDialogCallback : DialogCallback {
        override fun onConfirm() {}
        override fun onCancel() {}
    }

    fun showCancelAccountDialog() {
        // In the lite edition the account cannot be closed in the app, so an information dialog
        // with no callback is shown; otherwise the cancellation screen handles it.
        if (AppConfig.isLiteEdition()) {
            ConfirmDialog.create(context)
                .showSimple(
                    "注销账户",
                    "注销账户涉及账户内所有电子证据的清理删除等，请联系客服 0000-00000000（工作日9:00-19:00） 处理注销流程。",
                    "好的"
                )
                .show()
        } else {
            getView()?.navigation("/account/CancellationActivity")
        }
    }

    fun showRealNameFailedDialog(bundle: AuthModel) {
        // A null rejectReson is replaced so the text "null" is not shown in the message.
        var message = "您的实名认证失败，原因是\n${bundle.rejectReson ?: ""}\n如有需要，请重新认证；"
        // Giving up enterprise authentication is offered only when personalRealStatus is not 0
        // (null counts as not 0). This condition sets both the extra sentence and the cancel
        // button label below.
        if (bundle.personalRealStatus == null || bundle.personalRealStatus != 0) {
            message += "也可以选择放弃企业认证，保持使用个人身份。"
        }
        ConfirmDialog.create(context)
            .setCallback(object : DialogCallback {
                override fun onConfirm() {
                    getView()?.navigationWithParams("/account/CompanySubmitActivity", PageParams().append("bundleBean", bundle))
                }

                // The cancel button here is not a plain dismiss: it calls giveUpCompanyAuth, with
                // UserStateObserver showing progress and posting the state-update event on
                // success.
                override fun onCancel() {
                    addDisposable(
                        AccountSubscribe.giveUpCompanyAuth()
                            .compose(BusSchedulers.ioMain())
                            .subscribeWith(UserStateObserver(this@AccountPresenter))
                    )
                }
            })
            .showWithTip(
                "企业认证失败",
                message,
                "重新认证",
                if (bundle.personalRealStatus == null || bundle.personalRealStatus != 0) "放弃企业认证" else ""
            )
            .show()
    }

    /**
     * Uses the same null guard as handleAuthStatus, so a missing model triggers a reload instead
     * of a permission request.
     */
    fun verifyStorageAndProceed(bundle: AuthModel?) {
        if (bundle == null) {
            getView()?.showToast("正在加载,请稍后...")
            loadAuthStatus()
            return
        }
        PermissionRequest.with(context)
            .setPermissionCallback(RealNamePermissionCallback(bundle, this))
            .requestPermissions(PermissionGroups.STORAGE)
    }

    /**
     * Holds the model and presenter across the asynchronous permission result.
     */
    class RealNamePermissionCallback(
        private val authModel: AuthModel,
        private val presenter: AccountPresenter
    ) : PermissionCallback {

        override fun onResult(granted: Boolean) {
            if (granted) {
                // Authentication handling continues only after storage permission is granted.
                presenter.handleAuthStatus(authModel)
            } else {
                // On denial an information dialog explains that login verification cannot complete
                // without storage permission; its buttons have no action, and no retry is
                // attempted.
                val dialogCallback = NoOpDialogCallback()
                ConfirmDialog.create(presenter.context)
                    .setCallback(dialogCallback)
                    .showSimple("权限申请", "您没有开启本机的存储权限，无法完成登录验证过程。", "知道了")
                    .show()
            }
        }
    }
}
