/*
 * Exercises registration, password and code login, password reset, role choice, notary choice and
 * the captcha in front of code sending, through the real account screens under Robolectric.
 * Accounts are registered straight into Backend.state with the password passed through
 * EncryptUtils. Issued SMS codes are read back from state.codes under keys "sms<n>:<phone>", where
 * these tests use 1 for registration, 0 for login and 2 for reset. waitFor polls the main looper
 * until a condition holds, and passwordLogin builds on it to stop at the first outcome. The global
 * AppConfig flags a test turns on are turned off again in tearDown.
 */
package com.solsavio.account.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.solsavio.base.utils.AppConfig
import com.solsavio.base.utils.EncryptUtils
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Backend

/** The sign-in jobs from their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTest {
    /**
     * A getter, so each read sees Backend.state as it currently is.
     */
    private val state get() = Backend.state

    @Before
    fun setUp() {
        ConfigHelper.initialize(RuntimeEnvironment.getApplication())
        Backend.standIn
        // Each test starts signed out, so being logged in afterwards comes from the flow under
        // test.
        AccountHelper.signOut()
    }

    @After
    fun tearDown() {
        // AppConfig.saas and AppConfig.captcha are global, and left on they would change the
        // screens of later tests.
        AppConfig.saas = false
        AppConfig.captcha = false
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds and sets up the activity with no intent.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /**
     * The backend keeps the password in the form EncryptUtils gives, the same form the
     * registration test checks afterwards.
     */
    private fun account(phone: String, password: String) = state.accounts.register(phone, EncryptUtils.encrypt(password))

    /**
     * Fills the password page and clicks login, then waits until the screen finishes, starts an
     * activity for result, or shows a new toast other than the success one. The toast count taken
     * before the click keeps an older toast from ending the wait.
     */
    private fun passwordLogin(phone: String, password: String): LoginActivity = open(LoginActivity::class.java).apply {
        ViewHolder(this).passwordMobile.setText(phone)
        ViewHolder(this).password.setText(password)
        val toasts = ShadowToast.shownToastCount()
        binding.btnLogin.performClick()
        waitFor {
            isFinishing || shadowOf(this).peekNextStartedActivityForResult() != null ||
                ShadowToast.shownToastCount() > toasts && ShadowToast.getTextOfLatestToast() != "登录成功"
        }
    }

    /**
     * The login screen's flipper holds the password page at child 0 and the code page at child 1,
     * and both pages reuse the ids et_mobile and et_code, so each lookup goes through its page.
     */
    private class ViewHolder(activity: LoginActivity) {
        val flipper = activity.binding.vfLogin
        val passwordMobile = flipper.getChildAt(0).findViewById<TextView>(com.solsavio.account.R.id.et_mobile)
        val password = flipper.getChildAt(0).findViewById<TextView>(com.solsavio.account.R.id.et_code)
        val codeMobile = flipper.getChildAt(1).findViewById<TextView>(com.solsavio.account.R.id.et_mobile)
        val code = flipper.getChildAt(1).findViewById<TextView>(com.solsavio.account.R.id.et_code)
        val sendCode = flipper.getChildAt(1).findViewById<TextView>(com.solsavio.account.R.id.tv_code)
    }

    /**
     * Reaching the main screen means the activity finishes with result code 10000 and starts
     * MainActivity, named here by its class name string.
     */
    private fun assertWentToMain(activity: Activity) {
        assertTrue(activity.isFinishing)
        assertEquals(10000, shadowOf(activity).resultCode)
        assertEquals("com.solsavio.baoquan.activity.MainActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * The policy link starts a page titled by its extra. After that, the code issued under "sms1:"
     * is entered, the agreement is ticked through llSelect and registration succeeds. The account
     * is stored with the encrypted password and the user is logged in.
     */
    @Test
    fun registersWithTheIssuedCodeAndEntersTheMainScreen() {
        val activity = open(RegisterActivity::class.java)
        activity.binding.tvPrivacyPolicy.performClick()
        assertEquals("隐私政策", shadowOf(activity).nextStartedActivity.getStringExtra("pageTitle"))
        activity.binding.etMobile.setText("13900000001")
        activity.binding.tvCode.performClick()
        waitFor { state.codes["sms1:13900000001"] != null }
        activity.binding.etCode.setText(state.codes["sms1:13900000001"])
        activity.binding.etPassword.editText.setText("secret123")
        activity.binding.llSelect.performClick()
        activity.binding.btnRegister.performClick()
        waitFor { activity.isFinishing }

        assertWentToMain(activity)
        assertTrue(AccountHelper.isLoggedIn())
        assertEquals(EncryptUtils.encrypt("secret123"), state.accounts.accounts["13900000001"]?.password)
    }

    /**
     * With saas on and the application name "retired" saved, registration still creates the
     * account on the backend. It then shows the app-not-found toast naming "retired" and hides the
     * loading dialog.
     */
    @Test
    fun aSaasRegistrationWhoseDictionaryIsRefusedStopsLoading() {
        AppConfig.saas = true
        ConfigHelper.putString("keyApplicationName", "retired")
        ConfigHelper.putInt("keySaasId", 2)
        val activity = open(RegisterActivity::class.java)
        activity.binding.etMobile.setText("13900000009")
        activity.binding.tvCode.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        activity.binding.etCode.setText(state.codes["sms1:13900000009"])
        activity.binding.etPassword.editText.setText("secret123")
        activity.binding.llSelect.performClick()
        activity.binding.btnRegister.performClick()
        // The loading dialog is already showing right after the click, before any waiting.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitFor { ShadowToast.getTextOfLatestToast() == "应用不存在：retired" }

        assertEquals("应用不存在：retired", ShadowToast.getTextOfLatestToast())
        assertNotNull(state.accounts.accounts["13900000009"])
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * A single-role account logs in by password straight to main with role "0". After the user is
     * cleared, tvMethod flips to the code page, the code is sent, and login by code also reaches
     * main.
     */
    @Test
    fun logsInByPasswordAndByCode() {
        account("13900000002", "secret123")
        val byPassword = passwordLogin("13900000002", "secret123")
        assertWentToMain(byPassword)
        assertEquals("0", AccountHelper.getRole())

        AccountHelper.setUser(null)
        val activity = open(LoginActivity::class.java)
        val views = ViewHolder(activity)
        activity.binding.tvMethod.performClick()
        assertEquals(1, views.flipper.displayedChild)
        views.codeMobile.setText("13900000002")
        views.sendCode.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast())
        // The mobile field of the code page is really on screen, which shows that the flipper
        // switched pages.
        assertTrue(views.codeMobile.getGlobalVisibleRect(Rect()))
        views.code.setText(state.codes["sms0:13900000002"])
        activity.binding.btnLogin.performClick()
        waitFor { activity.isFinishing }
        assertWentToMain(activity)
        assertTrue(AccountHelper.isLoggedIn())
    }

    /**
     * After a reset with the "sms2" code, the old password is refused and the new one logs in.
     */
    @Test
    fun aResetPasswordLogsInAndTheOldOneNoLonger() {
        account("13900000003", "oldpass1")
        val activity = open(ResetPasswordActivity::class.java)
        activity.binding.etMobile.setText("13900000003")
        activity.binding.tvCode.performClick()
        waitFor { state.codes["sms2:13900000003"] != null }
        activity.binding.etCode.setText(state.codes["sms2:13900000003"])
        activity.binding.etPassword.editText.setText("newpass1")
        activity.binding.btnReset.performClick()
        waitFor { activity.isFinishing }
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast())

        // passwordLogin stops here on the error toast, so the login screen is still open.
        val old = passwordLogin("13900000003", "oldpass1")
        assertFalse(old.isFinishing)
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertWentToMain(passwordLogin("13900000003", "newpass1"))
    }

    /**
     * The added company role gives the account two roles. Login then starts UserIdentityActivity
     * for result with request code 10000 instead of finishing.
     */
    @Test
    fun anAccountWithTwoRolesChoosesOne() {
        account("13900000004", "secret123")
        val company = state.accounts.addCompanyRole("13900000004", "示例科技有限公司")
        val login = passwordLogin("13900000004", "secret123")
        val started = shadowOf(login).nextStartedActivityForResult
        assertEquals(10000, started.requestCode)
        assertEquals(UserIdentityActivity::class.java.name, started.intent.component?.className)

        val identity = Robolectric.buildActivity(UserIdentityActivity::class.java, started.intent).setup().get()
        val list = identity.binding.xrvUser.recyclerView
        shadowOf(Looper.getMainLooper()).idle()
        // The list is measured and laid out by hand at 1000 by 2000 so that view holders exist for
        // findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        assertEquals(2, list.adapter?.itemCount)
        // Position 1 is the company role. Picking it makes role "1" current and maps the session
        // token to the company role's userId.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { identity.isFinishing }
        assertWentToMain(identity)
        assertEquals("1", AccountHelper.getRole())
        assertEquals(company.userId, state.accounts.sessions[AccountHelper.getToken()])

        // Delivering result 10000 back to the login screen finishes it too.
        shadowOf(login).receiveResult(started.intent, 10000, Intent())
        assertTrue(login.isFinishing)
    }

    /**
     * With saas on and keySaasId -1, login is refused until a notary is chosen. The popup's second
     * entry sets keySaasId to 2 and the header title, after which login reaches main and a
     * dictionary model is saved.
     */
    @Test
    fun choosesTheNotaryAndLogsInWithIt() {
        AppConfig.saas = true
        ConfigHelper.putString("keyApplicationName", "shimakaze")
        ConfigHelper.putInt("keySaasId", -1)
        account("13900000005", "secret123")
        val activity = open(LoginActivity::class.java)
        ViewHolder(activity).passwordMobile.setText("13900000005")
        ViewHolder(activity).password.setText("secret123")
        activity.binding.btnLogin.performClick()
        assertEquals("请选择公证处", ShadowToast.getTextOfLatestToast())

        activity.binding.includeLayout.root.performClick()
        // The popup opened from the included header is awaited rather than checked at once.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull(popup)
        val labels = popup.contentView.findViewById<android.widget.LinearLayout>(com.solsavio.account.R.id.ll_container)
        (labels.getChildAt(1) as android.view.ViewGroup).getChildAt(0).performClick()
        assertEquals(2, ConfigHelper.getInt("keySaasId"))
        assertEquals("深圳市前海公证处", activity.binding.includeLayout.tvSerivceTitle.text.toString())

        activity.binding.btnLogin.performClick()
        waitFor { activity.isFinishing }
        assertWentToMain(activity)
        assertNotNull(ConfigHelper.getDictModel())
    }

    /**
     * Each refusal keeps its screen open: a 7-digit phone, a wrong password, a wrong code, and a
     * registration without the agreement ticked, which also creates no account.
     */
    @Test
    fun eachRuleShowsItsMessageAndStays() {
        account("13900000007", "secret123")
        val login = passwordLogin("1390000", "secret123")
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertFalse(passwordLogin("13900000007", "wrongpass").isFinishing)
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())

        val byCode = open(LoginActivity::class.java)
        val views = ViewHolder(byCode)
        byCode.binding.tvMethod.performClick()
        views.codeMobile.setText("13900000007")
        views.sendCode.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        // Picks a six-digit code sure to differ from the issued one, using "111111" only when the
        // issued one is "000000".
        views.code.setText(if (state.codes["sms0:13900000007"] == "000000") "111111" else "000000")
        byCode.binding.btnLogin.performClick()
        // Any toast other than the sent message is the answer to the login attempt.
        waitFor { ShadowToast.getTextOfLatestToast() != "验证码发送成功" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(byCode.isFinishing)

        val register = open(RegisterActivity::class.java)
        register.binding.etMobile.setText("13900000008")
        register.binding.etCode.setText("123456")
        register.binding.etPassword.editText.setText("secret123")
        register.binding.btnRegister.performClick()
        // Without the llSelect click, the agreement message shows and no account is created for
        // the phone.
        assertEquals("请先同意平台协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertFalse(register.isFinishing)
        assertNull(state.accounts.accounts["13900000008"])
    }

    /**
     * With the captcha on, the login page loads a captcha image. An empty answer is refused on the
     * page, and a wrong one is refused with no code issued. The last captcha answer the backend
     * recorded lets the code go out and disables the send button.
     */
    @Test
    fun sendsTheCodeOnlyBehindTheCaptcha() {
        AppConfig.captcha = true
        account("13900000006", "secret123")
        val activity = open(LoginActivity::class.java)
        val views = ViewHolder(activity)
        val captchaImage = activity.findViewById<android.widget.ImageView>(com.solsavio.account.R.id.iv_code_result)
        waitFor { captchaImage.drawable != null }
        assertNotNull(captchaImage.drawable)
        activity.binding.tvMethod.performClick()
        views.codeMobile.setText("13900000006")
        views.sendCode.performClick()
        assertEquals("请输入图形中的计算结果", ShadowToast.getTextOfLatestToast())
        val picCode = activity.findViewById<TextView>(com.solsavio.account.R.id.et_code_result)
        picCode.text = "100"
        views.sendCode.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != "请输入图形中的计算结果" }
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast())
        assertNull(state.codes["sms0:13900000006"])

        // The last entry of state.accounts.captchas is used as the answer to the captcha now
        // shown.
        picCode.text = state.accounts.captchas.last()
        views.sendCode.performClick()
        waitFor { !views.sendCode.isEnabled }
        assertFalse(views.sendCode.isEnabled)
        assertNotNull(state.codes["sms0:13900000006"])
    }
}
