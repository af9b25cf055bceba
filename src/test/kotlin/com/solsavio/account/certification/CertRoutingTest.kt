/*
 * Drives the account tab's certification row against Backend.state and checks which screen each
 * certification status leads to. tapRow writes a status map for the fixture's user, builds a fresh
 * tab that loads it, taps the row (and a dialog button when given), then reports the class of the
 * screen started from that tab's host. In the certified cases the test follows the started intent
 * into the person or company result screen and reads its fields. Each tap gets a new host
 * activity, so a later tap never reads a screen started by an earlier one.
 */
package com.solsavio.account.certification

import android.view.View
import com.solsavio.account.activity.CompanyActivity
import com.solsavio.account.activity.PersonActivity
import com.solsavio.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account tab's certification row leads by the stand-in's status; the results once certified; a failed company. */
@RunWith(RobolectricTestRunner::class)
class CertRoutingTest {

    /** Taps the row with the user's state set to [auth]; the class of the screen it opens, if any. */
    private fun CertFixture.tapRow(auth: Map<String, Any?>, dialogButton: Int? = null): String? {
        // A mutable copy replaces any earlier status, so each tap sees only the keys in auth. An
        // empty map is a user with no certification record.
        state.home.auth[user.userId] = auth.toMutableMap()
        val tab = accountTab()
        tab.binding.llAuthType.performClick()
        // Only used when the status shows a dialog. The latest dialog is the one this tap just
        // opened.
        dialogButton?.let { ShadowDialog.getLatestDialog().findViewById<View>(it).performClick() }
        await { true }
        // Null when the tap only showed a toast, or when the dialog's button started nothing.
        return started(tab.requireActivity())?.component?.className
    }

    @Test
    fun personalRowLeadsByStatus() {
        val f = CertFixture()
        assertEquals("com.solsavio.account.activity.CertificationSelectActivity", f.tapRow(emptyMap()))
        // Status 1 starts no screen and only shows the toast checked next.
        assertNull(f.tapRow(mapOf("realStatus" to 1)))
        assertEquals("审核中", ShadowToast.getTextOfLatestToast())
        assertEquals(
            "com.solsavio.account.activity.PersonSelectActivity",
            f.tapRow(mapOf("realStatus" to 2, "rejectReson" to "照片不清晰"), R.id.tv_dialog_sure)
        )
        // The same empty status on a company sub-account leads straight to the company form
        // instead of the choice screen.
        assertEquals("com.solsavio.account.activity.CompanySubmitActivity", CertFixture(company = true).tapRow(emptyMap()))
    }

    @Test
    fun certifiedPersonSeesWhatTheStandInHolds() {
        val f = CertFixture()
        f.state.home.auth[f.user.userId] = mutableMapOf("realStatus" to 3, "userName" to "张三", "idcard" to "330102199001011234",
            "sex" to "男", "job" to 2, "cardAddress" to "浙江省杭州市")
        val tab = f.accountTab()
        tab.binding.llAuthType.performClick()
        val intent = f.started(tab.requireActivity())!!
        val person = f.open(PersonActivity::class.java, intent)
        assertEquals("张三", person.binding.tvName.text.toString())
        assertEquals("330102199001011234", person.binding.tvIdCard.text.toString())
        // Job code 2 in the status map is shown as its label text, not as the number.
        assertEquals("企业职员", person.binding.tvOccupation.text.toString())
        assertEquals("浙江省杭州市", person.binding.tvIdAddress.text.toString())
    }

    @Test
    fun certifiedCompanySeesItsCompany() {
        val f = CertFixture(company = true)
        f.state.home.auth[f.user.userId] = mutableMapOf("realStatus" to 3, "userName" to "李四", "companyName" to "示例科技有限公司",
            "creditCode" to "91330100MA2XXXXX0X", "companyAddress" to "杭州市西湖区", "industry" to 2)
        val tab = f.accountTab()
        tab.binding.llAuthType.performClick()
        val company = f.open(CompanyActivity::class.java, f.started(tab.requireActivity())!!)
        assertEquals("李四", company.binding.tvName.text.toString())
        assertEquals("示例科技有限公司", company.binding.tvCompanyName.text.toString())
        assertEquals("91330100MA2XXXXX0X", company.binding.tvCreditCode.text.toString())
        // Industry code 2 is likewise shown as its label.
        assertEquals("互联网", company.binding.tvIndustry.text.toString())
    }

    @Test
    fun failedCompanyCertifiesAgainOrGivesUp() {
        val f = CertFixture(company = true)
        val failed = mapOf("realStatus" to 2, "personalRealStatus" to 3, "rejectReson" to "营业执照不清晰")
        assertEquals("com.solsavio.account.activity.CompanySubmitActivity", f.tapRow(failed, R.id.tv_dialog_sure))
        assertNull(f.tapRow(failed, R.id.tv_dialog_cancel))
        // Cancelling resets the status on the backend from another thread, so the test waits until
        // realStatus reads 0 instead of asserting at once.
        f.await { f.state.home.auth[f.user.userId]?.get("realStatus") == 0 }
    }
}
