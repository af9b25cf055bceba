/*
 * Offers the same operations as ChainEvidenceContract, except that loadOnlineList also takes a
 * keyword. Results, possibly null, go to showOnlineList, and updateOnline identifies an item by
 * evidenceKind and attNo.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.base.page.PageList
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.model.OnlineModel

/**
 * 在线取证: 按关键词搜索、重试、详情
 */
interface KeywordEvidenceContract {

    interface View : BaseView {
        /** 搜索结果一页 */
        fun showOnlineList(model: PageModel<OnlineModel>?)
    }

    abstract class Presenter : BasePresenter<View>() {
        /** 证据详情, 进入详情页 */
        abstract fun loadAccessDetail(ano: String?, type: String?)

        /** 按关键词搜索 evidenceKind 的一页 */
        abstract fun loadOnlineList(pageList: PageList, evidenceKind: String, keyword: String)

        /** 重试取证失败的一条 */
        abstract fun updateOnline(evidenceKind: String?, attNo: String?)
    }
}
