/*
 * Its View extends AccessDetailContract.View, so label changes return through onLabelUpdated. The
 * presenter declares the same three operations as AccessDetailContract, but names opening the
 * evidence viewEvidence.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.evidence.model.AccessDetailModel

/**
 * 区块链/在线取证详情 (EvidenceMultiPicPayPresenter): 同 AccessDetailContract
 */
interface EvidenceMultiPicPayContract {

    interface View : AccessDetailContract.View

    abstract class Presenter : BasePresenter<View>() {
        abstract fun updateLabel(id: String?, label: String?, isFile: Boolean)

        /** 文件存证下载压缩包, 其余进入音视频页 */
        abstract fun viewEvidence(model: AccessDetailModel)

        abstract fun downloadPdf(pdfUrl: String?)
    }
}
