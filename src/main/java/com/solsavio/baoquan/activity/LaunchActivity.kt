/*
 * First-run agreement screen. Agreeing records the keyInitial flag that StartActivity checks, runs
 * initX5 and moves on; declining just closes the screen.
 */
package com.solsavio.baoquan.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.baoquan.databinding.ActivityLaunchBinding
import com.solsavio.common.BaseApplication
import com.solsavio.common.base.BaseActivity
import com.solsavio.common.base.openProtocol
import com.solsavio.common.utils.helper.ConfigHelper

/**
 * 隐私协议页 (首次启动): 同意后保存并初始化 X5 与友盟, 进入启动页; 不同意则退出
 */
@Route(path = "/app/LaunchActivity")
class LaunchActivity : BaseActivity<ActivityLaunchBinding>() {

    override fun initListener() {
        super.initListener()

        binding.btnSure.setOnClickListener {
            // The flag is set before leaving, because StartActivity would otherwise send the user
            // straight back here.
            ConfigHelper.putBoolean("keyInitial", true)
            BaseApplication.instance.initX5()
            // finish runs on whatever navigation returns, and is skipped when it returns null.
            navigation("/app/StartActivity")?.finish()
        }

        binding.btnCancel.setOnClickListener {
            // The flag stays unset, so the next start shows this screen again.
            finish()
        }

        binding.tvPlatformProtocol.setOnClickListener { openProtocol(false) }
        binding.tvPrivacyPolicy.setOnClickListener { openProtocol(true) }
    }
}
