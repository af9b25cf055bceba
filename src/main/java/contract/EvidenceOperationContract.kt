/*
 * The presenter searches on-site evidence by a single text that can be a label or a location and
 * sends the pages to showList. It also pays for one attestation and opens its detail page.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.base.page.PageList
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.model.EvidenceModel

/**
 * 现场取证: 搜索、支付、详情
 */
interface EvidenceOperationContract {

    interface View : BaseView {
        fun showList(model: PageModel<EvidenceModel>?)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun payAttestation(attestationId: String, evidenceType: String)

        abstract fun loadEvidenceDetail(attestationId: String?)

        abstract fun loadEvidenceList(pageList: PageList, labelOrLocation: String)
    }
}
