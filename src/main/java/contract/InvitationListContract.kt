/*
 * The view implements onListResult, and showList forwards to it; both take a page that may be
 * null.
 */
package contract

import com.solsavio.account.model.InvitationModel
import com.solsavio.common.base.BaseView
import com.solsavio.common.model.PageModel

/**
 * 邀请记录分页 (视图一侧; Presenter 见 account.contract.InvitationListContract)
 */
interface InvitationListContract {

    interface InvitationListView : BaseView {
        fun onListResult(model: PageModel<InvitationModel>?)

        fun showList(model: PageModel<InvitationModel>?) = onListResult(model)
    }
}
