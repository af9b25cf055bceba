/*
 * The presenter submits identity data and queries a certify result by its id. The view is told
 * when authentication is aborted, along with that certify id.
 */
package certification.contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView

/**
 * 支付宝刷脸实名认证
 */
interface CertificationContract {

    interface View : BaseView {
        fun onAuthAborted(certifyId: String)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun submitAuth(username: String?, idCard: String?, job: Int?, bizCode: String?, select: Boolean)

        abstract fun queryCertifyResult(certifyId: String)
    }
}
