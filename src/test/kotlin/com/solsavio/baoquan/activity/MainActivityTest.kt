/*
 * Each test drives the app through Phone against Backend: it registers an account in
 * Backend.state, launches to the start screen, fills the login form and waits for MainActivity.
 * Tests then tap bottom-navigation items, post RxBus events, send back keys, sign out, or save and
 * restore the activity. They check the pager position, fragment data, toasts and the saved account
 * state. signIn chains the launch with logIn, and the helpers settle after each action so queued
 * work runs before the next assertion.
 */
package com.solsavio.baoquan.activity

import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.solsavio.account.activity.LoginActivity
import com.solsavio.account.fragment.AccountFragment
import com.solsavio.baoquan.Phone
import com.solsavio.baoquan.R
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.utils.EncryptUtils
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.model.UserModel
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.fragment.EvidenceCompleteFragment
import com.solsavio.evidence.fragment.EvidencePageFragment
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.home.fragment.HomeFragment
import contract.HomeContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Backend
import server.User
import java.time.Duration

/** The main screen a user reaches by signing in from the launcher: its tabs, tab events, back to leave, sign-out, restore. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own Phone with an empty
     * activity stack.
     */
    private val phone = Phone()

    @Before
    fun setUp() {
        // Accessed only so the backend exists before any screen calls it.
        Backend.standIn
        // With consent already recorded, launch skips the consent screen and reaches
        // StartActivity.
        ConfigHelper.putBoolean("keyInitial", true)
    }

    /** Launches the app, signs in on the login screen with a new account [number] ([before] runs first); the main screen. */
    private fun signIn(number: String, before: (User) -> Unit = {}): MainActivity {
        // The hook gets the new account's first user before any screen opens. The password is
        // stored encrypted, while the form later types the plain "secret123".
        before(Backend.state.accounts.register(number, EncryptUtils.encrypt("secret123")).users.first())
        assertTrue(phone.launch() is StartActivity)
        return logIn(number)
    }

    /** Signs in on the login screen opened from the start screen on top. */
    private fun logIn(number: String): MainActivity {
        val login = phone.tap("登录") as LoginActivity
        // The flipper's first child is the form whose mobile and code fields get the number and
        // password.
        val form = login.binding.vfLogin.getChildAt(0)
        form.findViewById<TextView>(com.solsavio.account.R.id.et_mobile).text = number
        form.findViewById<TextView>(com.solsavio.account.R.id.et_code).text = "secret123"
        login.binding.btnLogin.performClick()
        // Waits until MainActivity is on top or Phone's deadline passes; the cast fails if login
        // never got there.
        return phone.settle { it is MainActivity } as MainActivity
    }

    /** Taps the bottom navigation's item [id]. */
    private fun tap(main: MainActivity, id: Int) {
        main.binding.bnvMenu.findViewById<View>(id).performClick()
        phone.settle()
    }

    /**
     * True only when the light-status-bar bit is set in the decor view's system UI flags.
     */
    private fun lightStatusBar(main: MainActivity) =
        main.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0

    @Test
    fun signingInOpensTheThreeTabsEachWithItsData() {
        // Set inside the hook to the id submit returns, then compared with the evidence list's
        // rows.
        var photo = ""
        val main = signIn("13900001501") { user ->
            AccountHelper.saveUser(UserModel().apply { token = Backend.state.accounts.signIn(user)["token"] as String; userId = user.userId })
            photo = EvidenceTab.submit("1", "现场", "杭州")
            // Clears the stored user again, so the launch still goes through the start and login
            // screens.
            AccountHelper.setUser(null)
        }
        val fragments = main.supportFragmentManager.fragments
        assertEquals(0, main.binding.pfContent.currentItem)
        val home = fragments.filterIsInstance<HomeFragment>().single()
        // presenter is a lazy delegated property, so Kotlin keeps the Lazy in the field
        // presenter$delegate, read here by reflection.
        val presenter = HomeFragment::class.java.getDeclaredField("presenter\$delegate").apply { isAccessible = true }.get(home)
        // A freshly registered account reports realStatus 0.
        assertEquals(0, ((presenter as Lazy<*>).value as HomeContract.Presenter).authModel?.realStatus)

        tap(main, R.id.navigation_evidence)
        // Looks inside each evidence page's child fragments for the completed-list fragment whose
        // requestId argument is "1", the id passed to submit.
        val photos = fragments.filterIsInstance<EvidencePageFragment>().flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<EvidenceCompleteFragment>().single { it.arguments?.getString("requestId") == "1" }
        @Suppress("UNCHECKED_CAST")
        val rows = (photos.binding.xrvEvidence.recyclerView.adapter as BaseBindingAdapter<EvidenceModel, *>).data
        assertEquals(listOf(photo), rows.map { it.attestationId })

        tap(main, R.id.navigation_account)
        assertEquals("13900001501", fragments.filterIsInstance<AccountFragment>().single().binding.tvMobile.text.toString())
    }

    @Test
    fun aTabOtherThanHomeSetsTheMobileStatusAndTabEventsSelectTheirTab() {
        val main = signIn("13900001502")
        // The home tab leaves the light status bar off; switching to the account tab (pager item
        // 2) turns it on.
        assertFalse(lightStatusBar(main))
        tap(main, R.id.navigation_account)
        assertEquals(2, main.binding.pfContent.currentItem)
        assertTrue(lightStatusBar(main))

        // Each event moves both the pager and the bottom navigation: evidence-current goes to item
        // 1, user-switch back to item 0.
        RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT"))
        phone.settle()
        assertEquals(1, main.binding.pfContent.currentItem)
        assertEquals(R.id.navigation_evidence, main.binding.bnvMenu.selectedItemId)
        RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_USER_SWITCH"))
        phone.settle()
        assertEquals(0, main.binding.pfContent.currentItem)
        assertEquals(R.id.navigation_home, main.binding.bnvMenu.selectedItemId)
    }

    @Test
    fun backOnceWarnsAndTwiceWithinTwoSecondsLeaves() {
        val main = signIn("13900001503")
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // Reading once consumes any earlier toast, so the next read sees only the back-press
        // warning.
        phone.toast()
        main.dispatchKeyEvent(back)
        assertEquals("再按一次退出程序", phone.toast())
        // Advances the main looper 2.1 s, past the two-second window, so the next press only warns
        // again; the third press, within the window, finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        main.dispatchKeyEvent(back)
        assertEquals("再按一次退出程序", phone.toast())
        assertFalse(main.isFinishing)
        main.dispatchKeyEvent(back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun signingOutShowsTheStartScreenAloneAndSigningInAgainShowsTheNewAccount() {
        val main = signIn("13900001505")
        tap(main, R.id.navigation_account)
        main.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single().binding.rlSignOut.performClick()
        // Confirms the sign-out dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(com.solsavio.common.R.id.tv_dialog_sure).performClick()
        // Phone destroys the finishing MainActivity while it settles on StartActivity.
        assertTrue(phone.settle { it is StartActivity } is StartActivity)
        assertTrue(main.isDestroyed)
        assertFalse(AccountHelper.isLoggedIn())
        assertEquals(null, AccountHelper.getUserInfo())

        // The second account is registered without a hook, and logIn starts from the StartActivity
        // now on top.
        Backend.state.accounts.register("13900001506", EncryptUtils.encrypt("secret123"))
        val again = logIn("13900001506")
        tap(again, R.id.navigation_account)
        val tab = again.supportFragmentManager.fragments.filterIsInstance<AccountFragment>().single()
        // The mobile text may update after the tab opens, so this waits for the new number or the
        // deadline.
        phone.settle { tab.binding.tvMobile.text.toString() == "13900001506" }
        assertEquals("13900001506", tab.binding.tvMobile.text.toString())
    }

    @Test
    fun aRestoredInstanceRestartsThroughTheStartScreen() {
        val main = signIn("13900001504")
        val saved = Bundle()
        // Saves state as the system would before killing the process, then builds a fresh
        // MainActivity from that bundle.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved)
        val restored = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        // The restored instance does not rebuild its tabs; it finishes and starts StartActivity
        // instead.
        assertTrue(restored.isFinishing)
        assertEquals(StartActivity::class.java.name, shadowOf(restored).nextStartedActivity.component?.className)
    }
}
