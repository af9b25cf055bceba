/*
 * Loads one page of withdrawal records. It builds paging parameters from the PageList and fetches
 * the list through AccountSubscribe. The call runs on an IO thread and its callbacks on the main
 * thread. On success the refresh ends and the page model goes to the record view. On error the
 * page view's state is set from the message and the current item count.
 */
package account.presenter

import app.http.callback.ApiSubscriber
import com.solsavio.account.model.WithdrawalModel
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.base.page.PageList
import com.solsavio.common.base.page.setState
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.PageModel
import contract.WithdrawalRecordContract

class WithdrawalRecordPresenter :
        WithdrawalRecordContract.RecordPresenter() {
    override fun loadPage(pageList: PageList) {
        val params = HttpParams()
                .append("current", pageList.page.toString())
                .append("size", pageList.pageLimit)
                .map
        addDisposable(AccountSubscribe.getWithdrawalList(params)
                .compose(BusSchedulers.ioMain())
                .subscribeWith(object : ApiSubscriber<PageModel<WithdrawalModel?>?>() {
                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        pageView().setState(message, pageList.currentCount)
                    }

                    override fun onSuccess(listPageModel: PageModel<WithdrawalModel?>?) {
                        super.onSuccess(listPageModel)
                        finishRefresh()
                        // The view is looked up by type and may be null, so the safe call skips
                        // display when none is attached.
                        view<WithdrawalRecordContract.RecordView>()?.showWithdrawalList(listPageModel)
                    }
                }))
    }
}
