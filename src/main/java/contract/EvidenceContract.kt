/*
 * One contract shared by several on-site evidence screens. Every view callback and presenter
 * method has an empty default body, so each screen overrides only the part it drives.
 * EvidenceSubmitContract.SubmitView maps onAlbumSelected and onFirstPhotoSubmitted onto its own
 * methods.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.base.page.PageList
import com.solsavio.common.imageloader.album.MediaBean
import com.solsavio.common.model.FileInfoModel
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.model.EvidenceModel

/**
 * 现场取证: 提交证据
 */
interface EvidenceContract {

    interface View : BaseView {
        /** 相册选中的截图 */
        fun onAlbumSelected(list: MutableList<MediaBean>) {}

        /** 未登录时首张照片已提交, 其存证 id */
        fun onFirstPhotoSubmitted(id: String) {}

        /** 取证成功的证据一页 */
        fun onEvidencePage(model: PageModel<EvidenceModel>?) {}
    }

    /**
     * The methods are open rather than abstract, so a presenter that leaves one out does nothing
     * when it is called, instead of failing to compile.
     */
    abstract class Presenter : BasePresenter<View>() {
        /** 计算哈希、提交存证并上传证据文件 */
        open fun loadEvidence(bundle: FileInfoModel) {}

        /** 余额批量支付 */
        open fun payEvidences(list: List<String>, evidenceType: String) {}

        /** 余额支付一条 */
        open fun payAttestation(attestationId: String, evidenceType: String) {}

        /** 证据详情, 进入详情页 */
        open fun loadEvidenceDetail(evidenceId: String?) {}

        /** 取证成功的证据一页; 拍照取证可按组 (parentId) */
        open fun loadEvidencePage(pageList: PageList, type: String, parentId: String?) {}
    }
}
