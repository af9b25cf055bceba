/*
 * The presenter logs in as the chosen UserRoleModel, and the view adds nothing beyond BaseView.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.model.UserRoleModel

/**
 * 选择身份登录
 */
interface RoleLoginContract {

    interface View : BaseView

    abstract class Presenter : BasePresenter<View>() {
        abstract fun login(model: UserRoleModel)
    }
}
