/*
 * Checks the account tab's scanner and cancellation rows with a plain Application, signing in
 * through the app's own login and roles requests against the backend. tab builds a host activity
 * and attaches the fragment, keeping the controller so a test can pause and resume that host
 * later. The cancellation test walks three states in order. First the user is signed in as the
 * main user, then switched to a company identity that the tab reloads on resume, and finally
 * signed out, where the page falls back to the hotline from the dictionary data. waitFor polls the
 * main looper until a condition holds or ten seconds pass, and it does not fail by itself.
 */
package com.solsavio.account.fragment

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.solsavio.account.activity.CancellationActivity
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.home.activity.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.Backend
import server.answerOf

/** The account tab's scanner row and the account-cancellation page, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountFragmentTest {
    private val state get() = Backend.state

    @Before
    fun setUp() {
        ConfigHelper.initialize(RuntimeEnvironment.getApplication())
        // Read only so that the backend's initialization has run before the first request.
        Backend.standIn
        // Clears any user left over from an earlier test in the same process.
        AccountHelper.signOut()
    }

    private fun signIn(phone: String) {
        state.accounts.register(phone, "secret1")
        // The login answer becomes the current user. The roles list is fetched afterwards, and its
        // first entry becomes the active role.
        AccountHelper.setUser(answerOf(AccountSubscribe.login(HttpParams().append("phone", phone).append("password", "secret1").params())).data)
        val roles = answerOf(AccountSubscribe.getUserRoles()).data!!
        AccountHelper.setRoleList(roles)
        AccountHelper.setUserRole(roles[0])
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // On timeout the loop just stops, and the assertion that follows is what fails.
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Set by tab() and used later to pause and resume the same host.
     */
    private lateinit var controller: ActivityController<FragmentActivity>

    private fun tab(): Pair<FragmentActivity, AccountFragment> {
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val tab = AccountFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return host to tab
    }

    @Test
    fun theScanRowOpensTheScannerOnceTheCameraIsAllowed() {
        signIn("13700000021")
        // Granted before the tab exists, so the tap finds the camera already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (host, tab) = tab()
        tab.binding.llScan.performClick()
        assertEquals(ScanActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun cancellationShowsTheMainAccountPhoneSignedInAndTheHotlineSignedOut() {
        signIn("13700000022")
        // The main account phone the backend answers with for this user.
        state.accountPage.parentPhones[AccountHelper.getUserId()] = "13700000020"
        val (host, tab) = tab()
        // The tab loads this info itself once attached, so the row is tapped only after it has
        // arrived.
        waitFor { AccountHelper.getMainInfo() != null }
        tab.binding.rlCancellation.performClick()
        val signedIn = Robolectric.buildActivity(CancellationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("13700000020", signedIn.binding.tvPhone.text.toString())
        // While signed in, the working-hours block stays hidden.
        assertEquals(View.GONE, signedIn.binding.llWorktime.visibility)

        // switched to a company identity (as SwitchActivity does), the tab shows again and reloads its user data
        val company = state.accounts.addCompanyRole("13700000022", "示例科技有限公司")
        state.accountPage.parentPhones[company.userId] = "13700000030"
        AccountHelper.saveUser(answerOf(AccountSubscribe.getUserInfo(company.userId)).data)
        AccountHelper.saveRole(answerOf(AccountSubscribe.getUserRoles()).data!!.single { it.user_id == company.userId })
        // Pausing and resuming the host makes the tab fetch the user data again, now for the
        // company identity.
        controller.pause().resume()
        // Waits for the company's own parent phone, because the earlier info is still held and is
        // not null.
        waitFor { AccountHelper.getMainInfo()?.parentPhone == "13700000030" }
        tab.binding.rlCancellation.performClick()
        val switched = Robolectric.buildActivity(CancellationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("13700000030", switched.binding.tvPhone.text.toString())

        // Signed out, the page has no user to ask about.
        AccountHelper.setUser(null)
        state.section("shimakaze", "frontPlatformInfo")["basicInfo"] = """{"telephone":"400-123","workTime":"工作日9:00-18:00"}"""
        // The dictionary is fetched and saved as the app would do it, so the page reads the
        // hotline and hours from it.
        ConfigHelper.saveDictModel(answerOf(CommonSubscribe.getDictList(HttpParams().appendAny("type1", "shimakaze")
            .appendAny("type2List", arrayOf("frontPlatformInfo", "pay", "notary")).paramsAny())).data)
        // Opened without an intent, since no tab starts it here.
        val signedOut = Robolectric.buildActivity(CancellationActivity::class.java).setup().get()
        assertEquals("400-123", signedOut.binding.tvPhone.text.toString())
        assertEquals("工作日9:00-18:00", signedOut.binding.tvWorkTime.text.toString())
        assertEquals(View.VISIBLE, signedOut.binding.llWorktime.visibility)
    }
}
