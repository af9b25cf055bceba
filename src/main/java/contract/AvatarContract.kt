/*
 * Both pickAvatar and showUploadedAvatar take an index, so the view can place each upload, with
 * its object key and local path, in its slot.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 按位置选取并上传图片
 */
interface AvatarContract {

    interface View : BaseView {
        fun showUploadedAvatar(index: Int, objectKey: String, path: String)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun pickAvatar(index: Int)
    }
}
