/*
 * selectPhoto handles one ID photo by index, and the view receives its object key and path.
 * submitCert then sends the collected photo values with the personal details, and every argument
 * is nullable.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 个人实名认证: 上传身份证照片
 */
interface CertContract {

    interface View : BaseView {
        fun onUploadSuccess(index: Int, objectKey: String, path: String)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun selectPhoto(index: Int)

        abstract fun submitCert(
            userName: String?, certificateNumber: String?, professional: Int?, frontPhoto: String?,
            reversePhoto: String?, handPhoto: String?, isRegister: Boolean, address: String?
        )
    }
}
