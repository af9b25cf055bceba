/*
 * The presenter offers four steps. requestUserMsgCode has its result delivered to showUserMsgCode,
 * sendSmsCode takes a picture code and phone, verifyCode checks a code, and resetPassword performs
 * the reset. Both SMS calls receive the TimeTextView widget, and showServiceList accepts a null
 * list.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.model.ServiceModel
import com.solsavio.common.model.UserMsgCodeModel
import com.solsavio.common.widget.textview.TimeTextView

/**
 * 重置密码
 */
interface ResetPasswordContract {

    interface View : BaseView {
        fun showUserMsgCode(model: UserMsgCodeModel)

        fun showServiceList(models: List<ServiceModel>?)
    }

    abstract class Presenter : BasePresenter<View>() {
        abstract fun sendSmsCode(picCode: String?, phone: String?, view: TimeTextView)

        abstract fun verifyCode(code: String, phoneNumber: String, view: TimeTextView)

        abstract fun requestUserMsgCode()

        abstract fun resetPassword(phone: String?, password: String?, vcode: String?)
    }
}
