package com.solsavio.common.base

import android.app.Activity
import com.solsavio.common.base.page.PageParams

/**
 * 页面视图: 提示、加载框、对话框与页面跳转; 各 Contract 的 View 继承它
 */
interface BaseView {

    fun showToast(message: String?)

    fun showMessage(message: String?)

    fun showLoading()

    fun hideLoading()

    fun dismissLoading()

    fun showDialog()

    fun toShowDialog()

    fun hideDialog()

    fun navigate(path: String): Activity?

    fun navigate(path: String, params: PageParams?): Activity?

    fun navigation(path: String): Activity?

    fun navigation(path: String, params: PageParams?): Activity?

    fun navigationWithParams(path: String, params: PageParams?): Activity?

    fun route(path: String): Activity?

    fun openPage(path: String, params: PageParams?): Activity?

    fun pop(path: String)

    fun log(message: String?)
}
