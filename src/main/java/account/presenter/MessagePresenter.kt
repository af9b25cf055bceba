/*
 * Backs the message list: it loads pages of messages, marks single messages as read and deletes
 * messages. Each action is an RxJava subscription registered through addDisposable, with callbacks
 * on the main thread. Paging and deletion stop the refresh indicator, and paging errors go to the
 * shared page state rather than to doResponse. A successful delete posts an update event on RxBus
 * for other subscribers.
 */
package account.presenter

import com.solsavio.account.R
import account.contract.MessageContract
import app.http.callback.ApiSubscriber
import com.solsavio.account.model.MessageModel
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.base.page.PageList
import com.solsavio.common.base.page.doResponse
import com.solsavio.common.base.page.setState
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.PageModel

class MessagePresenter : MessageContract.Presenter() {

    /**
     * The position is not sent to the server. It is handed back to the view's onMarkedRead once
     * the server confirms the read.
     */
    override fun markAsRead(newsId: String, position: Int) {
        addDisposable(
            AccountSubscribe.readMessage(
                HttpParams()
                    .append("newsId", newsId)
                    .map
            )
                .observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<Any?>() {
                    override fun onStart() {
                        super.onStart()
                        view()?.showLoading()
                    }

                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        doResponse(message)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view()?.hideLoading()
                    }

                    override fun onSuccess(o: Any?) {
                        super.onSuccess(o)
                        view()?.onMarkedRead(position)
                    }
                })
        )
    }

    /**
     * The page number comes from pageList.getPage() as a string, and the size from getPageLimit().
     */
    override fun loadMessagePage(pageList: PageList) {
        addDisposable(
            AccountSubscribe.getMessageList(
                HttpParams()
                    .append("pageNum", pageList.getPage().toString())
                    .append("pageSize", pageList.getPageLimit())
                    .params()
            )
                .observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<PageModel<MessageModel?>?>() {
                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        // On error, the page state is set from the message together with the
                        // current item count, the empty-data image and the empty label.
                        pageView().setState(
                            message,
                            pageList.getCurrentCount(),
                            R.drawable.img_data_empty, "无消息"
                        )
                    }

                    override fun onSuccess(model: PageModel<MessageModel?>?) {
                        super.onSuccess(model)
                        // Refresh stops before the page is passed to the view, and a null page is
                        // passed on as well.
                        stopRefresh()
                        view()?.showMessages(model)
                    }
                })
        )
    }

    /**
     * Sends the id array and the isAll flag as raw values through appendAny and paramsAny. No
     * loading indicator is shown, and refresh is stopped on both success and failure.
     */
    fun deleteMessages(
        ids: LongArray, isAll: Boolean
    ) {
        addDisposable(AccountSubscribe.deleteMessages(
            HttpParams()
                .appendAny("ids", ids)
                .appendAny("isAll", isAll)
                .paramsAny()
        )
            .observeOn(BusSchedulers.mainThread())
            .subscribeWith(object : ApiSubscriber<Any?>() {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    stopRefresh()
                    // After a successful delete, this event is posted for other RxBus subscribers,
                    // and this presenter does not reload the list itself.
                    RxBus.instance.post(RxEvent("com.sqkj.sxevidence.APP_USER_MESSAGE_UPDATE"))
                }

                override fun onMessageError(e: Throwable?, message: String?) {
                    super.onMessageError(e, message)
                    doResponse(message)
                    stopRefresh()
                }
            }))
    }
}
