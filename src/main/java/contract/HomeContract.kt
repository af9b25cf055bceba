/*
 * The presenter keeps the loaded AuthModel in the mutable authModel, while checkPermission,
 * retryPermission and checkKol each take a model argument. The view adds nothing to BaseView.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.model.AuthModel

/**
 * 首页: 选择取证方式 (权限、存储空间、实名检查), KOL 入口
 */
interface HomeContract {

    interface View : BaseView

    abstract class Presenter : BasePresenter<View>() {
        /** 当前用户的实名认证状态 */
        var authModel: AuthModel? = null

        abstract fun loadAuthInfo()

        /** 申请取证方式 requestCode 所需的权限, 授权后进入取证 */
        abstract fun checkPermission(requestCode: Int, model: AuthModel?)

        /** 权限被拒绝 */
        abstract fun retryPermission(requestCode: Int, model: AuthModel?)

        abstract fun checkKol(model: AuthModel?)
    }
}
