/*
 * The presenter picks a certificate image and later submits its key with a name and the agreement
 * flag. In between, the view is given the uploaded image's object key and local path.
 */
package account.contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 申请成为 KOL: 上传证书, 填写称谓并同意协议后提交
 */
interface KolCertificationContract {

    interface View : BaseView {
        fun showUploadedImage(objectKey: String, path: String)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun pickCertificate()

        abstract fun submitCertification(ossKey: String?, name: String?, agree: Boolean)
    }
}
