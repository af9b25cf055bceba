/*
 * The presenter logs in with a phone and a password or code plus a switch flag, loads the picture
 * captcha, and sends and checks SMS codes. The view shows the captcha model and a list of
 * services, where the list and its entries may be null.
 */
package account.contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.model.ServiceModel
import com.solsavio.common.model.UserMsgCodeModel
import com.solsavio.common.widget.textview.TimeTextView

/**
 * 登录: 密码或短信验证码登录, 图形验证码, 公证处
 */
interface LoginContract {

    interface View : BaseView {
        fun showCaptcha(model: UserMsgCodeModel)

        fun showServices(models: List<ServiceModel?>?)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun login(phone: String?, password: String?, vcode: String?, switch: Boolean)

        abstract fun verifyCode(code: String, phoneNumber: String, view: TimeTextView)

        abstract fun loadCaptcha()

        /**
         * Both sending and verifying receive the TimeTextView, so the implementation updates that
         * widget itself.
         */
        abstract fun sendVerifyCode(picCode: String?, phone: String?, view: TimeTextView)
    }
}
