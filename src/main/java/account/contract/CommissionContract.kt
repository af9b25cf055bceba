/*
 * The presenter loads paged commission records, withdrawal information and the commission detail.
 * The view receives the page and the detail models, and either may be null. Only the page load
 * takes a PageList, so the other two calls carry no paging state.
 */
package account.contract

import com.solsavio.account.model.CommissionDetailModel
import com.solsavio.account.model.CommissionModel
import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.base.page.PageList
import com.solsavio.common.model.PageModel

/**
 * 佣金: 汇总、分页记录与发起提现
 */
interface CommissionContract {

    interface View : BaseView {
        fun setCommissionList(model: PageModel<CommissionModel>?)

        fun setCommissionDetail(model: CommissionDetailModel?)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun loadCommissions(pageList: PageList)

        abstract fun loadWithdrawalInfo()

        abstract fun loadCommissionDetail()
    }
}
