/*
 * Every view and presenter method has an empty default body, so a call that the bound presenter
 * does not override does nothing and raises no error. Results come back to the view as a label, a
 * Bitmap for the QR code requested with a mappingId, or a local file path.
 */
package contract

import android.graphics.Bitmap
import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.evidence.model.EvidenceDetailModel

/**
 * 现场取证详情与证书图片页 (两个 Presenter 各实现其一部分)
 */
interface EvidenceDetailContract {

    interface View : BaseView {
        fun setLabel(label: String?) {}

        fun displayQrCode(bitmap: Bitmap) {}

        fun showFilePath(filePath: String) {}
    }

    abstract class Presenter : BasePresenter<View>() {
        open fun downloadPdf(pdfUrl: String?, fileName: String?, fileType: String?) {}

        open fun updateLabel(attestationId: String?, label: String?) {}

        open fun previewEvidence(model: EvidenceDetailModel) {}

        open fun shareEvidence(model: EvidenceDetailModel) {}

        open fun generateQrCode(mappingId: String) {}

        open fun saveEvidence(filePath: String?, bundle: EvidenceDetailModel?) {}

        open fun shareAttestation(bundle: EvidenceDetailModel, sourcePath: String?) {}

        open fun downloadEvidence(bundle: EvidenceDetailModel?) {}
    }
}
