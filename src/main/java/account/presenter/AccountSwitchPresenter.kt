/*
 * Switches the signed-in account to a chosen role. It fetches that role's user by id, stores the
 * user and the role locally, tells the rest of the app through RxBus and closes the screen. The
 * request is registered with addSubscription and delivered on the main thread, so every callback
 * may touch the view.
 */
package account.presenter

import app.http.callback.ApiSubscriber
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.model.UserModel
import com.solsavio.common.model.UserRoleModel
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.helper.AccountHelper
import contract.AccountSwitchContract

class AccountSwitchPresenter : AccountSwitchContract.Presenter() {

    override fun switchAccount(model: UserRoleModel) {
        // The lookup key is the role's user_id turned into a string. The same role model is kept
        // for the save step after success.
        addSubscription(AccountSubscribe.getUserInfo(model.user_id.toString())
            .observeOn(BusSchedulers.mainThread())
            .subscribeWith(object : ApiSubscriber<UserModel>() {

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

                public override fun onSuccess(user: UserModel?) {
                    super.onSuccess(user)
                    //保存用户信息
                    AccountHelper.saveUser(user)
                    // The role is stored right after the user. Both are saved before the OSS
                    // resume, the event post and finish, so those later steps run with the new
                    // account already in place.
                    AccountHelper.saveRole(model)
                    OssFactory.getInstanceLazy().resume()
                    RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_USER_SWITCH"))
                    activity()?.finish()
                }

            }))
    }
}
