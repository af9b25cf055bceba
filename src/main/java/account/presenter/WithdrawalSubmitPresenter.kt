/*
 * Validates a withdrawal request and submits it. Fields are checked in a fixed order (name, card,
 * bank, then branch), and the first empty one shows its own toast and stops the call. Otherwise
 * all fields, the ids from the WithdrawalInfoModel and the URL list go into one request sent via
 * AccountSubscribe. A dialog is shown when the request starts.
 */
package account.presenter

import android.app.Activity
import android.text.TextUtils
import app.http.callback.ApiSubscriber
import com.solsavio.common.base.BaseView
import com.solsavio.account.model.WithdrawalInfoModel
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.http.repository.HttpParams
import contract.WithdrawalSubmitContract

class WithdrawalSubmitPresenter :
        WithdrawalSubmitContract.SubmitPresenter() {
    override fun submit(bankBranchName: String?, bankCard: String?, bankName: String?, name: String?, bundle: WithdrawalInfoModel, urlList: List<String?>) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one fails the check.
        if (TextUtils.isEmpty(name)) {
            view<BaseView>()?.showToast("请输入正确的开户名称")
            return
        } else if (TextUtils.isEmpty(bankCard)) {
            view<BaseView>()?.showToast("请输入正确的银行卡号")
            return
        } else if (TextUtils.isEmpty(bankName)) {
            view<BaseView>()?.showToast("请输入正确的开户银行")
            return
        } else if (TextUtils.isEmpty(bankBranchName)) {
            view<BaseView>()?.showToast("请输入正确的开户分支行")
            return
        }
        // The id list from bundle.ids and urlList are added as they are, next to the four text
        // fields; withdrawalType is always sent as "1".
        val params = HttpParams()
                .appendAny("bankBranchName", bankBranchName)
                .appendAny("bankCard", bankCard)
                .appendAny("bankName", bankName)
                .appendAny("name", name)
                .appendAny("logIdList", bundle.ids)
                .appendAny("urlList", urlList)
                .appendAny("withdrawalType", "1")
                .paramsAny()
        addDisposable(AccountSubscribe.submitWithdrawal(params)
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<Any?>() {
                    override fun onStart() {
                        super.onStart()
                        view<BaseView>()?.showDialog()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view<BaseView>()?.hideDialog()
                    }

                    // On success the user sees a confirmation toast and an update event is posted
                    // over RxBus. The activity result is set, then the view navigates to the
                    // record screen and finishes whatever navigation returns, if it is not null.
                    override fun onSuccess(result: Any?) {
                        super.onSuccess(result)
                        view<BaseView>()?.showToast("申请提交成功")
                        RxBus.instance().post(RxEvent("com.sqkj.sxevidence.APP_USER_COMMISSION_UPDATE"))
                        activity<Activity?>()?.setResult(10000)
                        view<BaseView>()?.navigation("/account/WithdrawalRecordActivity")?.finish()
                    }
                }))
    }
}
