/*
 * Pairs a view that only hears back about label changes with a presenter that holds three page
 * actions. EvidenceMultiPicPayContract reuses this View and declares the same three actions on its
 * own presenter.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.evidence.model.AccessDetailModel

/**
 * 区块链/在线取证详情: 修改标签、证书、打开证据
 */
interface AccessDetailContract {

    interface View : BaseView {
        /** 标签已修改 */
        fun onLabelUpdated(label: String?)
    }

    abstract class Presenter : BasePresenter<View>() {
        /** 下载证书 PDF 并分享 */
        abstract fun downloadPdf(pdfUrl: String?)

        /** 修改标签: 区块链存证为文件标签, 在线取证为证据标签 */
        abstract fun updateLabel(id: String?, label: String?, isFile: Boolean)

        /** 文件存证下载压缩包, 其余进入音视频页 */
        abstract fun openEvidence(model: AccessDetailModel)
    }
}
