/*
 * Requests one page of invitations using the page number and page size from a PageList. The
 * request runs on the IO scheduler, and its result is delivered on the main thread. On error, the
 * shared page state is set from the message and the current item count. On success, loading is
 * hidden and the page model, which may be null, is handed to the view's showList.
 */
package account.presenter

import app.http.callback.ApiSubscriber
import com.solsavio.account.model.InvitationModel
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.base.page.PageList
import com.solsavio.common.base.page.setState
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.PageModel
import account.contract.InvitationListContract

class InvitationListPresenter : InvitationListContract.Presenter() {

    override fun loadInvitations(pageList: PageList) {
        // The query keys "current" and "size" carry pageList's page index as a string and its page
        // limit.
        val params = HttpParams()
            .append("current", "${pageList.page}")
            .append("size", pageList.pageLimit)

        addSubscription(
            AccountSubscribe.invitationList(params.map)
                .subscribeOn(BusSchedulers.io()).observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<PageModel<InvitationModel>?>() {
                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        pageState.setState(message, pageList.currentCount)
                    }

                    override fun onSuccess(data: PageModel<InvitationModel>?) {
                        super.onSuccess(data)
                        hideLoading()

                        view?.showList(data)
                    }
                })
        )
    }

}
