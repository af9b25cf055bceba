/*
 * Handles the result of a permission request for HomePresenter. A denial goes back to
 * presenter.retryPermission. A grant maps requestCode to a screen. When AppConfig is enabled,
 * codes 1 and 3 first check free storage. Codes 4 and 5 need a company account, and otherwise show
 * a not-verified dialog whose confirm runs AuthStatusRouteCallback.
 */
package com.solsavio.home.presenter

import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.model.AuthModel
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.media.utils.MediaFileUtil
import dialog.ConfirmDialog
import com.solsavio.common.permission.PermissionCallback

class PermissionGrantCallback(
    private val requestCode: Int,
    private val presenter: HomePresenter,
    private val model: AuthModel?
) : PermissionCallback {

    override fun onResult(isGranted: Boolean) {
        run {
            if (isGranted) {
                // A granted code outside 0 to 5 causes nothing.
                when (requestCode) {
                    0 -> presenter.view?.navigate("/home/TakePictureActivity")
                    1 -> {
                        // With AppConfig disabled, the storage check is bypassed and TipsActivity
                        // opens directly with requestId "2".
                        if (AppConfig.isEnabled()) {
                            // The storage check needs a Context. If presenter.context is null,
                            // this branch is skipped silently, with neither navigation nor dialog.
                            presenter.context?.run {
                                // hasSpace receives the context and 5120L. When it returns false,
                                // a dialog reports insufficient storage instead of navigating.
                                if (MediaFileUtil.hasSpace(this, 5120L)) {
                                    presenter.view?.navigate(
                                        "/home/TipsActivity",
                                        PageParams().append("requestId", "2")
                                    )
                                } else {
                                    ConfirmDialog.create(presenter.context)
                                        .showWithTip(
                                            "内存不足",
                                            "当前手机存储空间不足5G，请释放手机存储空间后再进行操作。",
                                            "确定", ""
                                        )
                                        .show()
                                }
                            }
                        } else {
                            presenter.view?.navigate(
                                "/home/TipsActivity",
                                PageParams().append("requestId", "2")
                            )
                        }
                    }
                    // Code 2 opens TipsActivity with requestId "3" and no storage check.
                    2 -> presenter.view?.navigate(
                        "/home/TipsActivity",
                        PageParams().append("requestId", "3")
                    )
                    // Mirrors code 1 but passes requestId "4" to TipsActivity, both after the
                    // storage check and when AppConfig is disabled.
                    3 -> {
                        if (AppConfig.isEnabled()) {
                            presenter.context?.run {
                                if (MediaFileUtil.hasSpace(this, 5120L)) {
                                    presenter.view?.navigate(
                                        "/home/TipsActivity",
                                        PageParams().append("requestId", "4")
                                    )
                                } else {
                                    ConfirmDialog.create(presenter.context)
                                        .showWithTip(
                                            "内存不足",
                                            "当前手机存储空间不足5G，请释放手机存储空间后再进行操作。",
                                            "确定", ""
                                        )
                                        .show()
                                }
                            }
                        } else {
                            presenter.view?.navigate(
                                "/home/TipsActivity",
                                PageParams().append("requestId", "4")
                            )
                        }
                    }
                    // Both codes share one branch, and the requestId passed on is derived from the
                    // code: 4 gives "0" and 5 gives "1".
                    4, 5 -> {
                        if (AccountHelper.isCompany()) {
                            presenter.view?.navigate(
                                "/evidence/ChainSubmitActivity",
                                PageParams().append("requestId", if (requestCode == 4) "0" else "1")
                            )
                        } else {
                            // Non-company accounts get a dialog instead. Its confirm hands the
                            // same model to AuthStatusRouteCallback, which also covers a null
                            // model.
                            ConfirmDialog.create(presenter.context)
                                .setCallback(AuthStatusRouteCallback(model, presenter))
                                .showWithTip(
                                    "未实名",
                                    "您还未实名，系统无法绑定存证主体，暂不能使用存证功能。",
                                    "去实名", "取消"
                                )
                                .show()
                        }
                    }
                }
            } else {
                // On denial, the original requestCode and model are passed back unchanged.
                presenter.retryPermission(requestCode, model)
            }
        }
    }
}
