/*
 * The presenter loads one withdrawal page per call. The view implements showPage, and
 * showWithdrawalList adapts a page of nullable items to it.
 */
package contract

import com.solsavio.account.model.WithdrawalModel
import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.base.page.PageList
import com.solsavio.common.model.PageModel

/**
 * 提现记录分页
 */
interface WithdrawalRecordContract {

    interface RecordView : BaseView {
        fun showPage(model: PageModel<WithdrawalModel>?)

        /**
         * Generics are erased at runtime, so the cast only changes the static type, and the same
         * page object, null items included, is passed on.
         */
        @Suppress("UNCHECKED_CAST")
        fun showWithdrawalList(model: PageModel<WithdrawalModel?>?) = showPage(model as PageModel<WithdrawalModel>?)
    }

    abstract class RecordPresenter : BasePresenter<RecordView>() {
        abstract fun loadPage(pageList: PageList)
    }
}
