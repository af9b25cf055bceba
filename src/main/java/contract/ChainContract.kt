/*
 * Both view callbacks and all four presenter methods have empty default bodies. This lets
 * ChainPresenter and ChainSubmitPresenter each override only their own half, and lets a view
 * override only the callbacks it uses. A method that is not overridden does nothing when called.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.base.page.PageList
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.model.ChainFile
import com.solsavio.evidence.model.ChainModel

/**
 * 区块链存证: 列表 (ChainPresenter) 与提交 (ChainSubmitPresenter)
 */
interface ChainContract {

    interface View : BaseView {
        /** 区块链存证一页 */
        fun onChainPage(model: PageModel<ChainModel>?) {}

        /** 已上传并计算哈希的文件 */
        fun onFileAdded(file: ChainFile) {}
    }

    /**
     * The class is abstract only to prevent direct instantiation, because none of its methods is
     * abstract.
     */
    abstract class Presenter : BasePresenter<View>() {
        /** 证据详情, 进入详情页 */
        open fun loadAccessDetail(ano: String?, type: String?) {}

        /** 区块链存证一页: attestationType 0 文件存证, 8 hash存证 */
        open fun loadChainPage(pageList: PageList, attestationType: String) {}

        /** 选择文件 (拍照或相册) 并上传 */
        open fun showSelectDialog() {}

        /** 校验后从余额支付并提交: pageType 0 文件, 1 哈希 */
        open fun submitEvidence(
            pageType: String?, anchorView: android.view.View, label: String?, fileHashList: MutableList<ChainFile>?,
            fileName: String?, fileHash: String?, select: Boolean
        ) {}
    }
}
