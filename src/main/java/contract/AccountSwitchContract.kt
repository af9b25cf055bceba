/*
 * Subclasses implement only switchAccount, and switchRole forwards to it, so both names run the
 * same switch.
 */
package contract

import com.solsavio.common.base.BasePresenter
import com.solsavio.common.base.BaseView
import com.solsavio.common.model.UserRoleModel

/**
 * 切换身份 (页面只用到 BaseView)
 */
interface AccountSwitchContract {

    abstract class Presenter : BasePresenter<BaseView>() {
        abstract fun switchAccount(model: UserRoleModel)

        fun switchRole(model: UserRoleModel) = switchAccount(model)
    }
}
