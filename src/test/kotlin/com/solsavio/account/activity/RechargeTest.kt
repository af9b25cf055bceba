/*
 * Drives the account tab's recharge flow and order list with Robolectric against Backend, whose
 * shared Backend.state the tests both seed and inspect. Each test registers and signs in a fresh
 * phone through the real AccountSubscribe calls. It then opens the recharge screen by clicking the
 * account tab's row, and checks the pay events posted on RxBus, the latest toast, the orders
 * recorded on the backend and the balance. Asynchronous work is awaited by polling the main looper
 * in waitFor, so assertions after it see settled state. tearDown resets the Alipay result status
 * so one test's choice does not carry into the next.
 */
package com.solsavio.account.activity

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.solsavio.account.R
import com.solsavio.account.fragment.AccountFragment
import com.solsavio.account.fragment.CancellationFragment
import com.solsavio.account.fragment.ConsumerFragment
import com.solsavio.account.fragment.OrderListFragment
import com.solsavio.account.fragment.RechargeFragment
import com.solsavio.account.subscribe.AccountSubscribe
import com.solsavio.common.BaseApplication
import com.solsavio.common.bus.RxBus
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import constant.Constants
import org.junit.After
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
import server.Order
import server.answerOf
import java.net.HttpURLConnection
import java.net.URL

/** Recharge and my orders from the account tab, against the backend stand-in and the payment stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RechargeTest {
    /**
     * A getter rather than a stored value, so each read goes through Backend.state as it is at
     * that moment.
     */
    private val state get() = Backend.state
    /**
     * Holds the part of each RxBus action after its last dot, so an action ending in
     * ".APP_PAY_FAILURE" is stored as "APP_PAY_FAILURE"; JUnit makes a new test instance per test,
     * so the list starts empty each time.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // ConfigHelper is initialized with the application before any helper below reads or writes
        // config.
        ConfigHelper.initialize(RuntimeEnvironment.getApplication())
        Backend.standIn
        // Every test starts signed out, so signIn is the only place the user gets set.
        AccountHelper.signOut()
        // The subscription appends to this instance's events list, which the pay tests filter and
        // search.
        RxBus.getInstance().subscribe { events += it.action.substringAfterLast('.') }
    }

    @After
    fun tearDown() {
        // The unpaid and WeChat tests set no status, so resetting here keeps the success status
        // set by the paid test from reaching them.
        PayTask.setResultStatus("6001")
    }

    /**
     * Registers the phone with password "secret1", logs in with the same pair, stores the returned
     * user and role list, and takes the first role as current; the data!! on the roles fails the
     * test at once if the list is missing.
     */
    private fun signIn(phone: String): String {
        state.accounts.register(phone, "secret1")
        AccountHelper.setUser(answerOf(AccountSubscribe.login(HttpParams().append("phone", phone).append("password", "secret1").params())).data)
        val roles = answerOf(AccountSubscribe.getUserRoles()).data!!
        AccountHelper.setRoleList(roles)
        AccountHelper.setUserRole(roles[0])
        return AccountHelper.getUserId()
    }

    /**
     * Idles the main looper and sleeps 5 ms between checks until the condition holds or 10 seconds
     * pass; it never fails on timeout, leaving the following assertions to report it. The final
     * idle runs queued main-thread work even when the condition held on entry.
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
     * Hosts a new AccountFragment in a set-up FragmentActivity; commitNow makes its binding usable
     * as soon as this returns.
     */
    private fun account(): AccountFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return AccountFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
    }

    /** The recharge screen as the account tab's row opens it. */
    private fun recharge(): RechargeActivity {
        // The click only records the start intent; the screen is then built from that same intent,
        // so it gets whatever the row put in it.
        account().binding.llRecharge.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(RechargeActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(RechargeActivity::class.java, started).setup().get()
    }

    private fun installAlipay() {
        // Registers the Alipay package name with the shadow package manager, so the app's lookup
        // for the Alipay app finds it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
    }

    /**
     * An empty amount and "0" are each refused with a toast and create no order. Then 50 creates
     * one order, and the pay fails: one failure event and no other pay event, the cancelled toast,
     * the order kept with payType "0" and status "0", no balance, and the screen left open.
     */
    @Test
    fun alipayUnpaidLeavesTheOrderToPayAndTheBalance() {
        val userId = signIn("13800000181")
        installAlipay()
        val screen = recharge()
        screen.binding.btnRecharge.performClick()
        assertEquals("请输入充值数额", ShadowToast.getTextOfLatestToast())
        screen.binding.etIntegral.setText("0")
        screen.binding.btnRecharge.performClick()
        assertEquals("请输入有效整数金额数值", ShadowToast.getTextOfLatestToast())
        assertTrue(state.orders.list.none { it.userId == userId })

        screen.binding.etIntegral.setText("50")
        screen.binding.btnRecharge.performClick()
        waitFor { "APP_PAY_FAILURE" in events }
        // Filtering on the APP_PAY prefix checks that exactly one pay event came and that it was
        // the failure.
        assertEquals(listOf("APP_PAY_FAILURE"), events.filter { it.startsWith("APP_PAY") })
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        val order = state.orders.list.single { it.userId == userId }
        assertEquals(listOf(userId, "0", "0"), listOf(order.userId, order.payType, order.status))
        // The user has no balance entry at all, not merely a zero one.
        assertEquals(null, state.evidenceTab.balances[userId])
        assertFalse(screen.isFinishing)
    }

    /**
     * With status "9000" the pay succeeds, the screen finishes, success and user-info events post
     * and OrderActivity starts. The order nonetheless stays at status "0" until the notify call
     * below.
     */
    @Test
    fun alipayPaidOpensTheOrdersAndTheNoticeCreditsTheBalance() {
        val userId = signIn("13800000182")
        installAlipay()
        PayTask.setResultStatus("9000")
        val screen = recharge()
        screen.binding.etIntegral.setText("30")
        screen.binding.btnRecharge.performClick()
        waitFor { screen.isFinishing }
        assertTrue("APP_PAY_SUCCESS" in events && "APP_USER_INFO_UPDATE" in events)
        assertEquals(OrderActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val order = state.orders.list.single { it.userId == userId }
        assertEquals("0", order.status)

        // Alipay's server tells the stand-in the trade succeeded: the order is paid and the balance shown rises
        val notice = URL(Backend.standIn.baseUrl + "swallow/pay/alipay/notify?out_trade_no=${order.orderId}&trade_status=TRADE_SUCCESS")
            .openConnection() as HttpURLConnection
        // Reading inputStream sends the POST; the handler must answer with the body "success".
        notice.requestMethod = "POST"
        assertEquals("success", notice.inputStream.bufferedReader().readText())
        // order is the object held in state.orders, so the notify handler's change shows here
        // without another lookup.
        assertEquals("1", order.status)
        // A new tab is built after the credit, so it loads the balance of 30 rather than the value
        // from before.
        val tab = account()
        waitFor { tab.binding.tvMoney.text.toString() == "30" }
        assertEquals("30", tab.binding.tvMoney.text.toString())
        assertEquals(30, state.evidenceTab.balances[userId])
    }

    /**
     * No WeChat package is installed here. Choosing WeChat and paying 10 still records an order
     * with payType "1" and status "0", then reports WeChat missing and keeps the screen open.
     */
    @Test
    fun wechatPayReportsWechatMissing() {
        val userId = signIn("13800000183")
        val screen = recharge()
        screen.binding.rlWechat.performClick()
        screen.binding.etIntegral.setText("10")
        screen.binding.btnRecharge.performClick()
        waitFor { "APP_PAY_FAILURE" in events }
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("1", "0"), state.orders.list.single { it.userId == userId }.let { listOf(it.payType, it.status) })
        assertFalse(screen.isFinishing)
    }

    /** The app's own start (the adapters read their texts through BaseApplication). */
    @Test
    @Config(application = BaseApplication::class)
    fun orderTabsListTheOrdersOfTheirKind() {
        val userId = signIn("13800000184")
        // Orders go straight into the backend: CZ1 without a status, two with "1", one with "2",
        // and CZ5 for another user, which must appear in no tab.
        state.orders.list += Order("CZ1", userId, 50.0, "0", "2026-11-02 10:00:00")
        state.orders.list += Order("CZ2", userId, 30.0, "1", "2026-12-01 09:00:00", status = "1")
        state.orders.list += Order("CZ3", userId, 20.0, "0", "2026-11-20 09:00:00", status = "1")
        state.orders.list += Order("CZ4", userId, 10.0, "0", "2026-10-05 09:00:00", status = "2")
        state.orders.list += Order("CZ5", "another", 10.0, "0", "2026-10-05 09:00:00")
        account().binding.rlOrder.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val orders = Robolectric.buildActivity(OrderActivity::class.java, started).setup().get()
        // The tabs are the OrderListFragment instances the activity added, expected in the order
        // recharge, consumer, cancellation.
        val tabs = orders.supportFragmentManager.fragments.filterIsInstance<OrderListFragment<*>>()
        assertEquals(listOf(RechargeFragment::class, ConsumerFragment::class, CancellationFragment::class), tabs.map { it::class })
        waitFor { tabs.all { it.adapter.itemCount > 0 } }
        // Each tab lists only its own status, and the other user's order is in none. The second
        // tab puts CZ2 before CZ3, the later-dated order first.
        assertEquals(listOf(listOf("CZ1"), listOf("CZ2", "CZ3"), listOf("CZ4")), tabs.map { tab -> tab.adapter.getData().map { it.orderId } })

        // completed: a month header on each month's first row, the amount credited, the pay type
        val rows = tabs[1].orderView.recyclerView
        @Suppress("UNCHECKED_CAST")
        val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Rows are bound by hand: a holder of view type 0 is created and bound to positions 0 and
        // 1, and four text views are read from each.
        val texts = (0..1).map { i ->
            val row = adapter.createViewHolder(rows, 0).also { adapter.bindViewHolder(it, i) }.itemView
            listOf(R.id.tv_date_tips, R.id.tv_name, R.id.tv_money, R.id.tv_pay_type).map { row.findViewById<TextView>(it).text.toString() }
        }
        // Both rows get a month header because the two orders fall in different months. The amount
        // 30.0 shows as "+30", and the fourth constructor value "1" shows the WeChat label while
        // "0" shows the Alipay one.
        assertEquals(listOf("2026年12月", "保全币购买充值30个", "+30", "微信支付："), texts[0])
        assertEquals(listOf("2026年11月", "保全币购买充值20个", "+20", "支付宝支付："), texts[1])
        // Puts the shared Constants.initialValue back to false before other tests run in the same
        // process.
        Constants.initialValue = false
    }
}
