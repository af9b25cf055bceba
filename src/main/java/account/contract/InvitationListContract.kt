/*
 * Only the presenter side is declared here. It drives the shared InvitationListView through one
 * abstract paging method and an alias for it.
 */
package account.contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.page.PageList
import contract.InvitationListContract.InvitationListView

/**
 * 邀请记录分页 (Presenter 一侧; 视图见 contract.InvitationListContract)
 */
interface InvitationListContract {

    abstract class Presenter : BasePresenter<InvitationListView>() {
        abstract fun loadInvitations(pageList: PageList)

        /**
         * An alias that forwards the same page list straight to loadInvitations.
         */
        fun pageByUserId(pageList: PageList) = loadInvitations(pageList)
    }
}
