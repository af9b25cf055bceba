/*
 * Backs the AttorneyContract and LegalLicenseContract views. Subclasses implement the upload and
 * the two downloads. chooseImage and selectImage forward to uploadImage, downloadLicense forwards
 * to downloadBailmentTemplate, and downloadTemplate forwards to downloadLegalTemplate. The view
 * gets the stored URL together with the local path.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 企业认证的证明文件: 上传授权委托书或法人身份证明的照片, 下载其模板
 */
interface AuthContract {

    interface View : BaseView {
        fun onUploadSuccess(ossUrl: String, filePath: String)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun uploadImage()

        abstract fun downloadLegalTemplate(downloadUrl: String)

        abstract fun downloadBailmentTemplate()

        fun chooseImage() = uploadImage()

        fun selectImage() = uploadImage()

        fun downloadLicense() = downloadBailmentTemplate()

        fun downloadTemplate(url: String) = downloadLegalTemplate(url)
    }
}
