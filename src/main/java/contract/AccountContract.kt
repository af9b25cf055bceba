package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.model.AuthModel
import com.solsavio.common.model.UserInfoModel
import com.solsavio.common.model.ServiceModel
import com.solsavio.common.model.UserMsgCodeModel
import com.solsavio.common.widget.textview.TimeTextView

/**
 * 账号: 两个页面共用此名 (注册页与账号页), 各自覆盖自己的方法, 其余为空实现
 */
interface AccountContract {

    /**
     * Every method has an empty default, so each page overrides only its own callbacks. Calls it
     * does not override are silently ignored.
     */
    interface View : BaseView {
        // 注册
        fun showUserMsgCode(model: UserMsgCodeModel) {}

        fun showServiceList(models: List<ServiceModel>?) {}

        // 账号页
        fun showUserInfo(model: UserInfoModel?) {}

        fun showAuthInfo(model: AuthModel?) {}

        /**
         * coins is a whole number, unlike the String balance in BalanceModel.
         */
        fun showBalance(coins: Long) {}

        fun showMessageCount(count: Int?) {}
    }

    /**
     * Presenter methods are open no-ops for the same reason: a page calling a method its presenter
     * did not override gets no response.
     */
    abstract class Presenter : BasePresenter<View>() {
        // 注册
        open fun checkPicCode(code: String, phoneNumber: String, view: TimeTextView) {}

        open fun fetchUserMsgCode() {}

        open fun register(select: Boolean, phone: String?, vcode: String?, password: String?) {}

        open fun sendVerifyCode(picCode: String?, phone: String?, view: TimeTextView) {}

        // 账号页
        open fun loadUserInfo() {}

        open fun loadAuthStatus() {}

        open fun loadMessageCount() {}
    }
}
