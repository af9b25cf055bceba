/*
 * Loads one page of orders for a status and hands it to the order view on the main thread.
 */
package account.presenter

import account.contract.OrderContract
import app.http.callback.ApiSubscriber
import com.solsavio.account.R
import com.solsavio.common.base.page.PageList
import com.solsavio.common.base.page.setState
import com.solsavio.common.bus.BusSchedulers
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.model.PageModel
import com.solsavio.pay.model.OrderModel
import com.solsavio.pay.subscribe.PaySubscribe

class OrderPresenter : OrderContract.Presenter() {

    override fun loadOrderPage(pageList: PageList, status: String) {
        // The subscription is registered through addDisposable. The page number comes from
        // pageList.getPage() and the page size from getPageLimit().
        addDisposable(
            PaySubscribe.getOrderList(
                HttpParams()
                    .append("status", status)
                    .append("pageNum", pageList.getPage().toString())
                    .append("pageSize", pageList.getPageLimit())
                    .params()
            )
                .observeOn(BusSchedulers.mainThread())
                .subscribeWith(object : ApiSubscriber<PageModel<OrderModel>>() {
                    override fun onMessageError(e: Throwable?, message: String?) {
                        super.onMessageError(e, message)
                        // On failure the page widget receives the error message, the number of
                        // items already loaded, and the empty image and text to use.
                        pageView().setState(message, pageList.getCurrentCount(), R.drawable.img_data_empty, "暂无订单")
                    }

                    override fun onSuccess(model: PageModel<OrderModel>?) {
                        super.onSuccess(model)
                        // The refresh indicator is stopped before the page reaches the view. The
                        // view gets the model as is, null included.
                        stopRefresh()
                        view()?.showOrders(model)
                    }
                })
        )
    }
}
