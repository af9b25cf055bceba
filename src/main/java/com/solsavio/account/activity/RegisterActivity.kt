/*
 * Registration form that passes the agreement flag, phone, SMS code and password to the presenter.
 * When AppConfig.needImageCode() is true, a picture-captcha view is added. It is fetched at start
 * and on tap, checked when its field loses focus, and its text goes along with each SMS-code
 * request. The service row opens a popup whose pick is saved under "keySaasId", and the two links
 * open the platform protocol or the privacy policy.
 */
package com.solsavio.account.activity

import android.view.Gravity
import android.view.View
import account.presenter.RegisterPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityRegisterBinding
import com.solsavio.account.databinding.ViewLoginCodePicVerifyBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.openProtocol
import com.solsavio.common.model.ServiceModel
import com.solsavio.common.model.UserMsgCodeModel
import com.solsavio.common.utils.helper.ConfigHelper
import contract.AccountContract
import popup.ServicePopup

/**
 * 注册: 手机号、短信验证码与密码, 同意平台协议后注册并登录
 */
@Route(path = "/account/RegisterActivity")
class RegisterActivity : BaseTitleActivity<ActivityRegisterBinding>(), AccountContract.View, View.OnClickListener {
    private val presenter by lazy { createPresenter(RegisterPresenter::class.java) }
    private var picVerify: ViewLoginCodePicVerifyBinding? = null
    /**
     * Agreement state is kept here and mirrored onto the checkbox. register receives this field,
     * not the view's flag.
     */
    private var select = false

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("注册").setDefaultBack()
        // Without the config flag the view stays null, and every use of it goes through safe
        // calls.
        if (AppConfig.needImageCode()) picVerify = ViewLoginCodePicVerifyBinding.inflate(layoutInflater, binding.llContainer)
        binding.includeLayout.root.visibility = if (AppConfig.isSaas()) View.VISIBLE else View.GONE
    }

    override fun initData() {
        super.initData()
        // The first captcha is fetched only when the view exists.
        if (picVerify != null) presenter.fetchUserMsgCode()
    }

    override fun initListener() {
        super.initListener()
        setClickListeners(this, binding.btnRegister, binding.tvCode, binding.llSelect, binding.ivSelect, binding.includeLayout.root,
            binding.tvPlatformProtocol, binding.tvPrivacyPolicy)
        picVerify?.ivCodeResult?.setOnClickListener { presenter.fetchUserMsgCode() }
        picVerify?.etCodeResult?.setOnFocusChangeListener { _, hasFocus ->
            val code = picVerify?.etCodeResult?.text.toString()
            // Checks the captcha only when the field loses focus and holds text, using the phone
            // number typed at that moment.
            if (!hasFocus && code.isNotEmpty()) presenter.checkPicCode(code, binding.etMobile.text.toString(), binding.tvCode)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.btnRegister -> presenter.register(
                select, binding.etMobile.text.toString(), binding.etCode.text.toString(), binding.etPassword.editText.text.toString()
            )
            binding.tvCode -> presenter.sendVerifyCode(
                picVerify?.etCodeResult?.text?.toString(), binding.etMobile.text.toString(), binding.tvCode
            )
            // The row and the checkbox share one branch, so a tap on either flips the same state
            // once.
            binding.llSelect, binding.ivSelect -> {
                select = !select
                binding.ivSelect.isSelected = select
            }
            binding.includeLayout.root -> presenter.loadServiceList()
            // false opens the platform protocol; the privacy link below passes true.
            binding.tvPlatformProtocol -> openProtocol(false)
            binding.tvPrivacyPolicy -> openProtocol(true)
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
