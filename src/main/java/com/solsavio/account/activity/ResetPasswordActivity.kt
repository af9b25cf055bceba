/*
 * Password reset form that sends phone, new password and SMS code to the presenter, in that order.
 * AppConfig.isCaptchaEnabled() decides whether a picture-captcha view is added. It is fetched at
 * start and on tap, checked when its field loses focus, and its text goes with each SMS-code
 * request. AppConfig.isNotaryEnabled() shows the service row, whose popup saves the picked id
 * under "keySaasId".
 */
package com.solsavio.account.activity

import android.view.Gravity
import android.view.View
import account.presenter.ForgetPasswordPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityResetPasswordBinding
import com.solsavio.account.databinding.ViewLoginCodePicVerifyBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.model.ServiceModel
import com.solsavio.common.model.UserMsgCodeModel
import com.solsavio.common.utils.helper.ConfigHelper
import contract.ResetPasswordContract
import popup.ServicePopup

/**
 * 重置密码: 手机号、短信验证码与新密码
 */
@Route(path = "/account/ResetPasswordActivity")
class ResetPasswordActivity : BaseTitleActivity<ActivityResetPasswordBinding>(), ResetPasswordContract.View, View.OnClickListener {
    private val presenter by lazy { createPresenter(ForgetPasswordPresenter::class.java) }
    /**
     * Null when the captcha is disabled, and all later uses go through safe calls.
     */
    private var picVerify: ViewLoginCodePicVerifyBinding? = null

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("重置密码").setDefaultBack()
        if (AppConfig.isCaptchaEnabled()) picVerify = ViewLoginCodePicVerifyBinding.inflate(layoutInflater, binding.llContainer)
        binding.includeLayout.root.visibility = if (AppConfig.isNotaryEnabled()) View.VISIBLE else View.GONE
    }

    override fun initData() {
        super.initData()
        // The first captcha is fetched only when the view exists; tapping the image refreshes it.
        if (picVerify != null) presenter.requestUserMsgCode()
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.btnReset, binding.tvCode, binding.includeLayout.root)
        picVerify?.ivCodeResult?.setOnClickListener { presenter.requestUserMsgCode() }
        picVerify?.etCodeResult?.setOnFocusChangeListener { _, hasFocus ->
            val code = picVerify?.etCodeResult?.text.toString()
            // Runs only when the field loses focus and holds text, together with the phone number
            // typed at that moment.
            if (!hasFocus && code.isNotEmpty()) presenter.verifyCode(code, binding.etMobile.text.toString(), binding.tvCode)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // The argument order here is phone, password, code, unlike the login call, which puts
            // the password before the code.
            binding.btnReset -> presenter.resetPassword(
                binding.etMobile.text.toString(), binding.etPassword.editText.text.toString(), binding.etCode.text.toString()
            )
            binding.tvCode -> presenter.sendSmsCode(
                picVerify?.etCodeResult?.text?.toString(), binding.etMobile.text.toString(), binding.tvCode
            )
            binding.includeLayout.root -> presenter.loadServiceList()
        }
    }

    override fun showUserMsgCode(model: UserMsgCodeModel) {
        picVerify?.ivCodeResult?.setImageBitmap(model.bitmap())
    }

    override fun showServiceList(models: List<ServiceModel>?) {
        ServicePopup(this).apply {
            setListener { name, id ->
                ConfigHelper.putInt("keySaasId", id)
                binding.includeLayout.tvSerivceTitle.text = name
            }
            // A null list gives the popup an empty list.
            addServices(models ?: listOf())
        }.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }
}
