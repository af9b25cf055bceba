/*
 * choosePhoto handles one photo per index and reports it through onPhotoUploaded.
 * submitCertification sends the AuthModel bundle with the company details, industry, license,
 * letter and legal-person values, and a select flag.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.model.AuthModel

/**
 * 企业实名认证: 法人信息与照片、企业信息与证明文件
 */
interface CertifyContract {

    interface View : BaseView {
        fun onPhotoUploaded(index: Int, objectKey: String, path: String)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun choosePhoto(index: Int)

        abstract fun submitCertification(
            bundle: AuthModel, companyName: String?, address: String?, code: String?, industry: Int?,
            businessLicense: String?, letterAuth: String?, legalUrlKey: String?, select: Boolean
        )
    }
}
