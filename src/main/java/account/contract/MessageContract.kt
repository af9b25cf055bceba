/*
 * The presenter pages messages and marks one as read by its id. The view receives each page, and
 * after marking it gets back the same row position that was passed in, so it knows which row
 * changed.
 */
package account.contract

import com.solsavio.account.model.MessageModel
import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.base.page.PageList
import com.solsavio.common.model.PageModel

/**
 * 消息中心: 分页列表, 标记已读
 */
interface MessageContract {

    interface View : BaseView {
        fun onMarkedRead(position: Int)

        fun showMessages(model: PageModel<MessageModel?>?)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun markAsRead(newsId: String, position: Int)

        abstract fun loadMessagePage(pageList: PageList)
    }
}
