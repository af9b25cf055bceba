/*
 * Loads three account data sets, each as an Rx stream from AccountSubscribe that runs on IO and
 * delivers on the main thread. Every subscription is passed to addDisposable so the presenter can
 * dispose of it. Each ApiSubscriber override calls its super implementation first and then reports
 * to the view. The commission list is paged from a PageList, and its errors go to setState.
 * Withdrawal info is never displayed here but passed on to the withdrawal screen, and errors from
 * the two non-paged calls go to doResponse.
 */
package account.presenter

import com.solsavio.account.model.CommissionDetailModel
import com.solsavio.account.model.CommissionModel
import com.solsavio.account.model.WithdrawalInfoModel
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.base.page.PageList
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.base.page.setState
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.PageModel
import app.http.callback.ApiSubscriber
import account.contract.CommissionContract

class CommissionPresenter: CommissionContract.Presenter() {
    override fun loadCommissions(pageList: PageList) {
        // The page number is sent as "current" and the page limit as "size".
        val data = HttpParams()
            .append("current", pageList.page.toString())
            .append("size", pageList.pageLimit)
        addDisposable(
            AccountSubscribe.getCommissionList(
                data.map
            )
                .compose(BusSchedulers.ioToMain())
                .subscribeWith(object : ApiSubscriber<PageModel<CommissionModel>?>() {
                    override fun onSuccess(model: PageModel<CommissionModel>?) {
                        super.onSuccess(model)
                        // reset() runs before the page reaches the view.
                        reset()
                        view?.setCommissionList(model)
                    }

                    override fun onMessageError(e: Throwable?, errorMessage: String?) {
                        super.onMessageError(e, errorMessage)
                        // setState gets the page view, the error message and the number of items
                        // already loaded, so a failed page can be handled relative to what is on
                        // screen.
                        setState(getPageView(), errorMessage, pageList.currentCount)
                    }

                })
        )
    }


    override fun loadWithdrawalInfo(){
        addDisposable(AccountSubscribe.getWithdrawalInfo()
            .compose(BusSchedulers.ioToMain())
            .subscribeWith(object : ApiSubscriber<WithdrawalInfoModel?>() {
                override fun onStart() {
                    super.onStart()
                    // This dialog stays up from subscription until onComplete hides it.
                    view?.showDialog()
                }

                override fun onSuccess(model: WithdrawalInfoModel?) {
                    super.onSuccess(model)
                    // The model may be null, and it is passed under the key "bundleBean", which
                    // the target screen must read.
                    view?.navigation("/account/WithdrawalActivity", PageParams().append("bundleBean", model))
                }

                override fun onMessageError(e: Throwable?, errorMessage: String?) {
                    super.onMessageError(e, errorMessage)
                    doResponse(errorMessage)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.hideDialog()
                }
            })
        )
    }

    /**
     * Unlike loadWithdrawalInfo, this shows no loading dialog and takes no paging parameters.
     */
    override fun loadCommissionDetail(){
        addDisposable(
            AccountSubscribe.getCommissionDetail()
                .compose(BusSchedulers.ioToMain())
                .subscribeWith(object : ApiSubscriber<CommissionDetailModel?>() {
                    override fun onSuccess(model: CommissionDetailModel?) {
                        super.onSuccess(model)
                        view?.setCommissionDetail(model)
                    }

                    override fun onMessageError(e: Throwable?, errorMessage: String?) {
                        super.onMessageError(e, errorMessage)
                        doResponse(errorMessage)
                    }

                })
        )
    }

}
