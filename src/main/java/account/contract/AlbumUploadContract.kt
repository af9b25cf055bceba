/*
 * Pairs a presenter that requests permissions and starts the upload with a view that receives the
 * uploaded image's object key and local path.
 */
package account.contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 从相册选一张图片并上传 (营业执照)
 */
interface AlbumUploadContract {

    interface View : BaseView {
        fun onUploadSuccess(objectKey: String, path: String)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun requestPermissionsAndUpload()
    }
}
