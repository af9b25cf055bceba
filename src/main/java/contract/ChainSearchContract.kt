/*
 * Keyword search over blockchain evidence. The presenter fetches one page for a keyword and
 * attestation type, takes a PageList for paging, and passes the page, possibly null, to
 * onChainSearchPage. loadAccessDetail leads from a result to its detail page.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.base.page.PageList
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.model.ChainModel

/**
 * 区块链存证: 按关键词搜索
 */
interface ChainSearchContract {

    interface View : BaseView {
        /** 搜索结果一页 */
        fun onChainSearchPage(model: PageModel<ChainModel>?)
    }

    abstract class Presenter : BasePresenter<View>() {
        /** 证据详情, 进入详情页 */
        abstract fun loadAccessDetail(ano: String?, type: String?)

        /** 按关键词搜索 attestationType (0 文件存证, 8 hash存证) 的一页 */
        abstract fun loadChainPageByKeyword(pageList: PageList, attestationType: String, keyword: String)
    }
}
