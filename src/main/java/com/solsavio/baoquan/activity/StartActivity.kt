/*
 * Entry screen that redirects in initView. A missing keyInitial flag sends the user to the
 * agreement screen, and a logged-in user goes to the main screen; otherwise the login and register
 * buttons stay on screen.
 */
package com.solsavio.baoquan.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.baoquan.databinding.ActivityStartBinding
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper

/**
 * 启动页: 首次启动先打开隐私协议页; 已登录时进入首页, 否则选择登录或注册
 */
@Route(path = "/app/StartActivity")
class StartActivity : BaseActivity<ActivityStartBinding>() {

    override fun initView() {
        super.initView()
        // The flag is checked first, so the agreement screen takes priority over an existing
        // login. Each redirect finishes the returned activity only when navigation returns
        // non-null.
        if (!ConfigHelper.getBoolean("keyInitial")) {
            navigation("/app/LaunchActivity")?.finish()
        } else if (AccountHelper.isLoggedIn()) {
            navigation("/app/MainActivity")?.finish()
        }
    }

    override fun initListener() {
        super.initListener()

        binding.btnLogin.setOnClickListener {
            navigation("/account/LoginActivity")
        }

        binding.btnRegister.setOnClickListener {
            navigation("/account/RegisterActivity")
        }
    }
}
