/*
 * The presenter loads one page of orders for a status string. The view receives that page model,
 * which may be null.
 */
package account.contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.base.page.PageList
import com.solsavio.common.model.PageModel
import com.solsavio.pay.model.OrderModel

/**
 * 我的订单: 按状态 (0 待支付, 1 已完成, 2 交易取消) 分页
 */
interface OrderContract {

    interface View : BaseView {
        fun showOrders(model: PageModel<OrderModel>?)
    }

    abstract class Presenter : BasePresenter<View>() {
        /**
         * The status is passed as a string and is not checked here.
         */
        abstract fun loadOrderPage(pageList: PageList, status: String)
    }
}
