/*
 * Declares the UI operations a presenter calls on its view: messages, loading and dialog display,
 * page navigation and logging; implementations decide how each is shown. openProtocol needs only
 * navigation, so it works on any implementation.
 */
package com.solsavio.common.base

import android.app.Activity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.utils.helper.ConfigHelper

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

/** 打开《平台服务协议》, privacy 时打开《隐私政策》: 字典中的平台协议文件地址 */
fun BaseView.openProtocol(privacy: Boolean) {
    // When the config file is null the web address is null, and PageParams.putExtras skips null
    // values, so the target page gets no webUrl extra.
    val file = ConfigHelper.getPlatformFile()
    navigation(
        "/home/WebActivity",
        PageParams().append("pageTitle", if (privacy) "隐私政策" else "平台服务协议")
            .append("webUrl", if (privacy) file?.privacyOne else file?.agreement)
    )
}
