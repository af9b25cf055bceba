/*
 * Login screen with two pages in a flipper: child 0 is password login and child 1 is code login.
 * onClick reads which child is shown and passes the matching phone field, both secret fields and a
 * byPassword flag to the presenter. Switching pages copies the typed number across. When a captcha
 * is needed, a picture-captcha view sits on the code page: the presenter loads it into
 * showCaptcha, checks it when its field loses focus, and gets its text with each SMS-code request.
 * A picked service id is saved under "keySaasId".
 */
package com.solsavio.account.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import account.contract.LoginContract
import account.presenter.LoginPresenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.R
import com.solsavio.account.databinding.ActivityLoginBinding
import com.solsavio.account.databinding.ViewLoginCodeBinding
import com.solsavio.account.databinding.ViewLoginCodePicVerifyBinding
import com.solsavio.account.databinding.ViewLoginPasswordBinding
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.model.ServiceModel
import com.solsavio.common.model.UserMsgCodeModel
import com.solsavio.common.utils.helper.ConfigHelper
import popup.ServicePopup

/**
 * 登录: 密码登录与验证码登录两页切换
 */
@Route(path = "/account/LoginActivity")
class LoginActivity : BaseTitleActivity<ActivityLoginBinding>(), LoginContract.View, View.OnClickListener {
    private val presenter by lazy { createPresenter(LoginPresenter::class.java) }
    private lateinit var passwordPage: ViewLoginPasswordBinding
    private lateinit var codePage: ViewLoginCodeBinding
    /**
     * Stays null when AppConfig.needCaptcha() is false. Every later use goes through safe calls,
     * so the screen also works without a captcha.
     */
    private var picVerify: ViewLoginCodePicVerifyBinding? = null

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("登录").setDefaultBack()
        baseBinding.titleContainer.tvMainRight.text = "注册"
        baseBinding.titleContainer.tvMainRight.visibility = View.VISIBLE
        // The layout order fixes the child indices used below and in onClick: password first, code
        // second.
        binding.vfLogin.addLayouts(R.layout.view_login_password, R.layout.view_login_code)
        passwordPage = ViewLoginPasswordBinding.bind(binding.vfLogin.getChildAt(0))
        codePage = ViewLoginCodeBinding.bind(binding.vfLogin.getChildAt(1))
        // Inflated into the code page's container, so the captcha only appears on the code-login
        // page.
        if (AppConfig.needCaptcha()) picVerify = ViewLoginCodePicVerifyBinding.inflate(layoutInflater, codePage.llContainer)
        binding.includeLayout.root.visibility = if (AppConfig.isSaas()) View.VISIBLE else View.GONE
        binding.tvMethod.text = "验证码登录"
    }

    override fun initData() {
        super.initData()
        // The first captcha is fetched only when the view exists. Tapping the image fetches a new
        // one.
        if (picVerify != null) presenter.loadCaptcha()
    }

    override fun initListener() {
        super.initListener()
        // codePage must already be bound, which initView does. That method therefore has to run
        // before this one.
        setClickListeners(this, binding.btnLogin, binding.tvMethod, binding.tvResetPassword, binding.includeLayout.root, codePage.tvCode)
        titleBuilder.setRightOnClickListener { navigate("/account/RegisterActivity") }
        picVerify?.ivCodeResult?.setOnClickListener { presenter.loadCaptcha() }
        picVerify?.etCodeResult?.setOnFocusChangeListener { _, hasFocus ->
            val code = picVerify?.etCodeResult?.text.toString()
            // Verification runs only when the field loses focus and holds text. It is sent with
            // the code page's current phone number and the send-code view.
            if (!hasFocus && code.isNotEmpty()) presenter.verifyCode(code, codePage.etMobile.text.toString(), codePage.tvCode)
        }
    }

    override fun onClick(v: View) {
        // Read at click time, so it reflects the page the user sees at that moment.
        val byPassword = binding.vfLogin.displayedChild == 0
        when (v) {
            // The password and the SMS code are both always sent. byPassword tells the presenter
            // which one applies.
            binding.btnLogin -> presenter.login(
                (if (byPassword) passwordPage.etMobile else codePage.etMobile).text.toString(),
                passwordPage.etPassword.editText.text.toString(), codePage.etCode.text.toString(), byPassword
            )
            binding.tvMethod -> {
                val from = if (byPassword) passwordPage.etMobile else codePage.etMobile
                (if (byPassword) codePage.etMobile else passwordPage.etMobile).setText(from.text)
                binding.vfLogin.moveByDirection(binding.vfLogin.displayedChild, byPassword)
                // The label names the other method, the one the next tap would switch to.
                binding.tvMethod.text = if (byPassword) "密码登录" else "验证码登录"
            }
            binding.tvResetPassword -> navigate("/account/ResetPasswordActivity")
            binding.includeLayout.root -> presenter.loadServiceList()
            codePage.tvCode -> presenter.sendVerifyCode(
                picVerify?.etCodeResult?.text?.toString(), codePage.etMobile.text.toString(), codePage.tvCode
            )
        }
    }

    override fun showCaptcha(model: UserMsgCodeModel) {
        picVerify?.ivCodeResult?.setImageBitmap(model.bitmap())
    }

    override fun showServices(models: List<ServiceModel?>?) {
        ServicePopup(this).apply {
            setListener { name, id ->
                ConfigHelper.putInt("keySaasId", id)
                binding.includeLayout.tvSerivceTitle.text = name
            }
            // Null entries and a null list are dropped, so the popup always gets a non-null list.
            addServices(models?.filterNotNull() ?: listOf())
        }.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 已选择身份进入
        if (requestCode == 10000 && resultCode == 10000) {
            // Only a child started with request code 10000 that returns 10000 gets here. The same
            // code is then passed up to this screen's caller before closing.
            setResult(10000)
            finish()
        }
    }
}
