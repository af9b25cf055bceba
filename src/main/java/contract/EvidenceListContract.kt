/*
 * setList forwards to onListSuccess and requestList forwards to loadEvidenceList, so implementers
 * supply only those two. The list is non-null, so an empty result arrives as an empty list.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.evidence.model.EvidenceModel

/**
 * 现场取证: 未上传的证据
 */
interface EvidenceListContract {

    interface View : BaseView {
        fun onListSuccess(list: List<EvidenceModel>)

        fun setList(list: List<EvidenceModel>) = onListSuccess(list)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun loadEvidenceList()

        fun requestList() = loadEvidenceList()
    }
}
