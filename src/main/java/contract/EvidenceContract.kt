package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.imageloader.album.MediaBean
import com.solsavio.common.model.FileInfoModel

/**
 * 现场取证: 提交证据
 */
interface EvidenceContract {

    interface View : BaseView {
        /** 相册选中的截图 */
        fun onAlbumSelected(list: MutableList<MediaBean>)

        /** 未登录时首张照片已提交, 其存证 id */
        fun onFirstPhotoSubmitted(id: String)
    }

    abstract class Presenter : BasePresenter<View>() {
        /** 计算哈希、提交存证并上传证据文件 */
        open fun loadEvidence(bundle: FileInfoModel) {}
    }
}
