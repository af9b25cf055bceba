/*
 * Robolectric tests that sign in through AccountSubscribe calls, seed Backend.state, and then
 * drive the account screens. They cover switching to a company role, the account tab's overview,
 * the message list, feedback, and the help video and web page. Screens load asynchronously, so
 * each check first polls through waitFor, which runs the main looper, and then asserts.
 */
package com.solsavio.account.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.solsavio.account.R
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.BaseApplication
import constant.Constants
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.home.activity.WebActivity
import androidx.fragment.app.FragmentActivity
import com.solsavio.account.fragment.AccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Backend
import server.answerOf

/** The account tab's services from their screens, signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountServicesTest {
    /**
     * A getter, so every access reads Backend.state at that moment.
     */
    private val state get() = Backend.state

    @Before
    fun setUp() {
        ConfigHelper.initialize(RuntimeEnvironment.getApplication())
        // Reads Backend.standIn for its getter's effect; the value is discarded.
        Backend.standIn
        // Signs out before each test so no earlier test's user carries over.
        AccountHelper.signOut()
    }

    /** Signs in as the login path does: the user, then its roles, the first one chosen. */
    private fun signIn(phone: String) {
        state.accounts.register(phone, "secret1")
        // The login answer's data becomes the current user before roles are requested.
        AccountHelper.setUser(answerOf(AccountSubscribe.login(HttpParams().append("phone", phone).append("password", "secret1").params())).data)
        val roles = answerOf(AccountSubscribe.getUserRoles()).data!!
        AccountHelper.setRoleList(roles)
        // The first role returned becomes the active one, so a later role must be added explicitly
        // before switching.
        AccountHelper.setUserRole(roles[0])
    }

    /**
     * Polls condition for up to 10 s, idling the main looper between 5 ms sleeps, then idles once
     * more; it never fails itself, so the assertions after it do.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setup() takes the activity through creation to a resumed, visible state.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Row [i] of a list laid out on a phone-sized screen. */
    private fun row(rows: androidx.recyclerview.widget.RecyclerView, i: Int): View {
        // Scrolling, then measuring and laying out at 480 by 800 px, creates the row's holder;
        // findViewHolderForAdapterPosition returns null otherwise, and !! throws.
        rows.scrollToPosition(i)
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 480, 800)
        return rows.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The app's own start (OssFactory's strategy, resumed after the switch). */
    @Test
    @Config(application = BaseApplication::class)
    fun switchingToTheSecondRoleSignsInAsIt() {
        signIn("13700000001")
        // Adds a second, company role to the same phone; the role list is reloaded so
        // SwitchActivity sees it.
        val company = state.accounts.addCompanyRole("13700000001", "示例科技有限公司")
        AccountHelper.setRoleList(answerOf(AccountSubscribe.getUserRoles()).data)
        val activity = open(SwitchActivity::class.java)
        assertEquals("切换至企业子账号", activity.binding.tvTitle.text.toString())
        val rows = activity.binding.xrvUser.recyclerView
        // The list shows one row, which the click below selects.
        assertEquals(1, rows.adapter!!.itemCount)
        row(rows, 0).performClick()
        // the answer is taken on the main thread: the screen stays until the main looper runs
        val deadline = System.currentTimeMillis() + 2_000
        // Sleeping for up to 2 s without idling the looper must leave the screen open.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) Thread.sleep(5)
        assertFalse(activity.isFinishing)
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // After the switch, the role reads "1" and the user id is the company role's.
        assertEquals("1", AccountHelper.getRole())
        assertEquals(company.userId, AccountHelper.getUserId())
        // The backend's user info confirms the session now belongs to the company.
        assertEquals("示例科技有限公司", answerOf(AccountSubscribe.getUserInfo()).data!!.userName)

        // The account tab now shows the enterprise identity
        val tab = account()
        waitFor { tab.binding.tvAccount.text.toString() == "示例科技有限公司" }
        assertEquals("示例科技有限公司", tab.binding.tvAccount.text.toString())
        assertEquals("企业子账号", tab.binding.tvIdentiTg.text.toString())
        // the app's start may have read a consent stored by another test: leave the static as a fresh start has it
        Constants.initialValue = false
    }

    /**
     * Hosts a fresh AccountFragment in a plain FragmentActivity; commitNow attaches it
     * synchronously, so its binding is usable at once.
     */
    private fun account(): AccountFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return AccountFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    @Test
    fun overviewShowsTheUser() {
        signIn("13700000004")
        val userId = AccountHelper.getUserId()
        // Seeds a balance of 88, both real-name statuses at 3, and two messages for this user,
        // which the tab should show as "88", "已认证" and "2".
        state.evidenceTab.balances[userId] = 88
        state.home.auth[userId] = mutableMapOf("realStatus" to 3, "personalRealStatus" to 3)
        repeat(2) { state.accountPage.send(userId, "消息$it") }
        val tab = account()
        waitFor { tab.binding.tvMoney.text.toString() == "88" && tab.binding.tvAuth.text.toString() == "已认证" }
        assertEquals("13700000004", tab.binding.tvMobile.text.toString())
        assertEquals("个人账号", tab.binding.tvIdentiTg.text.toString())
        assertEquals("2", tab.binding.tvMessage.text.toString())
        assertEquals("88", tab.binding.tvMoney.text.toString())
        assertEquals("已认证", tab.binding.tvAuth.text.toString())
        tab.binding.tvPlatformProtocol.performClick()
        // The protocol link opens a page whose pageTitle extra names the agreement.
        assertEquals("平台服务协议", shadowOf(tab.requireActivity()).nextStartedActivity.getStringExtra("pageTitle"))
    }

    @Test
    fun messagesListMarkReadAndDelete() {
        signIn("13700000002")
        val userId = AccountHelper.getUserId()
        // Three unread messages, so the backend's count starts at 3.
        repeat(3) { state.accountPage.send(userId, "消息$it") }
        val activity = open(MessageActivity::class.java)
        val rows = activity.binding.xrvMessage.recyclerView
        waitFor { rows.adapter!!.itemCount == 3 }
        assertEquals(3, rows.adapter!!.itemCount)
        assertEquals(3, answerOf(AccountSubscribe.getMessageCount()).data)

        val first = row(rows, 0)
        // An unread row shows its dot; clicking it marks the message read, hiding the dot and
        // lowering the count from 3 to 2.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.tv_dot).visibility)
        first.performClick()
        waitFor { row(rows, 0).findViewById<View>(R.id.tv_dot).visibility == View.GONE }
        assertEquals(View.GONE, row(rows, 0).findViewById<View>(R.id.tv_dot).visibility)
        assertEquals(2, answerOf(AccountSubscribe.getMessageCount()).data)

        // A long press deletes that message, then the list reloads; the title's right button clears them all
        row(rows, 1).performLongClick()
        waitFor { rows.adapter!!.itemCount == 2 }
        // 消息1 is gone, so the long-pressed row at position 1 held it; the other two keep the
        // backend's order.
        assertEquals(listOf("消息2", "消息0"), state.accountPage.messages.getValue(userId).map { it.content })
        assertEquals(2, rows.adapter!!.itemCount)
        // The title bar's right button clears every message, leaving an empty list and a count of
        // 0.
        activity.findViewById<View>(com.solsavio.common.R.id.tv_main_right).performClick()
        waitFor { rows.adapter!!.itemCount == 0 }
        assertEquals(0, rows.adapter!!.itemCount)
        assertEquals(0, answerOf(AccountSubscribe.getMessageCount()).data)
    }

    @Test
    fun feedbackIsStoredAndAnEmptyOneRefused() {
        signIn("13700000003")
        val activity = open(FeedBackActivity::class.java)
        activity.binding.btnSubmit.performClick()
        // Submitting with no type and no text only shows a toast.
        assertEquals("您还有信息未填写完整", ShadowToast.getTextOfLatestToast())

        activity.binding.tbSubmit.performClick()
        activity.binding.tbAuthentication.performClick()
        // Type toggles are exclusive: choosing authentication unchecks the earlier choice, and it
        // is stored as questionType "2".
        assertFalse(activity.binding.tbUse.isChecked || activity.binding.tbSubmit.isChecked)
        activity.binding.etDescribe.setText("实名认证一直在审核中")
        // The description has 10 characters, counted against the limit of 200.
        assertEquals("10/200", activity.binding.tvFontSize.text.toString())
        activity.binding.btnSubmit.performClick()
        waitFor { activity.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // The last stored feedback carries the signed-in user's id and the submitted fields.
        val (userId, fields) = state.accountPage.feedback.last()
        assertEquals(AccountHelper.getUserId(), userId)
        assertEquals("2", fields["questionType"])
        assertEquals("实名认证一直在审核中", fields["questionContent"])
    }

    @Test
    fun helpOpensTheTutorialVideoAndAWebPageShowsItsTitle() {
        val help = open(HelpActivity::class.java)
        help.binding.llRecord.performClick()
        val started = shadowOf(help).nextStartedActivity
        // Opening the intent that the help row started shows a playing video whose URL ends in
        // video2.mp4.
        val video = open(HelpVideoActivity::class.java, started)
        assertTrue(video.binding.pvVideo.url.endsWith("video2.mp4"))
        assertTrue(video.binding.pvVideo.isPlaying)

        // WebActivity takes its title from the pageTitle extra; the URL points under the backend's
        // base URL.
        val web = open(WebActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("pageTitle", "活动规则").putExtra("webUrl", Backend.standIn.baseUrl + "app/kol/rule"))
        assertEquals("活动规则", web.findViewById<android.widget.TextView>(com.solsavio.common.R.id.tv_main_title).text.toString())
    }
}
