/*
 * Completes login with a chosen role. It fetches that role's user by id, stores the user and the
 * role, sets a result code on the activity and navigates to the main activity route. Callbacks run
 * on the main thread and follow the shared loading and doResponse pattern.
 */
package account.presenter

import app.http.callback.ApiSubscriber
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.model.UserModel
import com.solsavio.common.model.UserRoleModel
import com.solsavio.common.utils.helper.AccountHelper
import contract.RoleLoginContract

class RoleLoginPresenter : RoleLoginContract.Presenter() {
    override fun login(model: UserRoleModel) {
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
                    AccountHelper.saveRole(model)
                    // The result code 10000 is set before navigating, so it is in place when
                    // finish runs.
                    activity()?.setResult(10000)
                    // finish is called on the value navigate returns, and only when both the view
                    // and that value are non-null.
                    view()?.navigate("/app/MainActivity")?.finish()
                }

            }))
    }
}
