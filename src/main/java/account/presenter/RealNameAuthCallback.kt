/*
 * Handles the result of a permission request and acts only when it is granted. Users with userType
 * "0" who have not passed real-name verification get a review toast or a verification dialog.
 * Verified users are routed by kolStatus to a KOL tips dialog, a review toast, or the KOL page.
 * Any other user type gets an information dialog.
 */
package account.presenter

import account.presenter.AccountPresenter.KolTipsDialogCallback
import account.presenter.AccountPresenter.NoOpDialogCallback
import account.presenter.AccountPresenter.RealNameDialogCallback
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.model.AuthModel
import com.solsavio.common.utils.helper.AccountHelper
import dialog.ConfirmDialog
import com.solsavio.common.permission.PermissionCallback

class RealNameAuthCallback(
    private val authModel: AuthModel,
    private val presenter: AccountPresenter
) : PermissionCallback {

    override fun onPermissionGranted(isGranted: Boolean) {
        if (!isGranted) {
            return
        }
        if ("0" == authModel.userType) {
            if (!AccountHelper.isRealName()) {
                val realStatus = authModel.realStatus
                // A realStatus of 1 shows the in-review toast. A null or any other value opens the
                // verification dialog instead.
                if (realStatus != null && realStatus == 1) {
                    presenter.getView()?.showToast("用户实名审核中")
                } else {
                    ConfirmDialog.create(presenter.getContext())
                        .setCallback(RealNameDialogCallback(authModel, presenter))
                        .showSimple("实名认证", "本次活动需实名认证后才可参与哦～", "去实名")
                        .show()
                }
            } else {
                val kolStatus = authModel.kolStatus
                // A kolStatus of 0 or 3 opens the tips dialog. A null value, or any value other
                // than 0 to 3, matches no branch, so nothing is shown.
                if (kolStatus == 0 || kolStatus == 3) {
                    ConfirmDialog.create(presenter.getContext())
                        .setCallback(KolTipsDialogCallback(presenter, authModel))
                        .showSimple(
                            "法律KOL推广分佣",
                            "该权限暂时仅面向法律工作者提供，提交相关资料即可获得分佣权限。",
                            "好的"
                        )
                        .show()
                } else if (kolStatus != null && kolStatus == 1) {
                    presenter.getView()?.showToast("您已申请成为KOL，认证审核中")
                } else if (kolStatus == 2) {
                    // Passes the whole AuthModel to the KOL page under the key "bundleBean".
                    presenter.getView()?.navigation(
                        "/account/KolActivity",
                        PageParams().append("bundleBean", authModel)
                    )
                }
            }
        } else {
            ConfirmDialog.create(presenter.getContext())
                .setCallback(NoOpDialogCallback())
                .showSimple(
                    "企业KOL推广分佣",
                    "该功能暂时仅面向个人用户开放。若您的企业有推广分佣需要，请联系客服进行合作沟通。。",
                    "好的"
                )
                .show()
        }
    }
}
