/*
 * The presenter pages online evidence for one evidenceKind, retries a failed item by evidenceKind
 * and attNo, and opens a detail page. Each page goes to showOnlineList, which must accept null as
 * well.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.base.page.PageList
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.model.OnlineModel

/**
 * 在线取证: 列表、重试、详情
 */
interface ChainEvidenceContract {

    interface View : BaseView {
        /** 在线取证一页 */
        fun showOnlineList(model: PageModel<OnlineModel>?)
    }

    /**
     * KeywordEvidenceContract has the same shape, except that its loadOnlineList also takes a
     * keyword.
     */
    abstract class Presenter : BasePresenter<View>() {
        /** 证据详情, 进入详情页 */
        abstract fun loadAccessDetail(ano: String?, type: String?)

        /** 在线取证一页: evidenceKind 1 电商, 2 短视频, 0 网页 */
        abstract fun loadOnlineList(pageList: PageList, evidenceKind: String)

        /** 重试取证失败的一条 */
        abstract fun updateOnline(evidenceKind: String?, attNo: String?)
    }
}
