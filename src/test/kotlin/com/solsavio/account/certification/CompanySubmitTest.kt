/*
 * Fills the company certification form the way a user does and submits it to the backend. filled
 * sets the legal person's text fields and picks the occupation and the industry. It uploads three
 * ID photos through the fixture's album flow and answers each listed document page with an object
 * key; any document not listed is left out. The first test checks that the person record and the
 * company record both reach Backend.state sharing one id, with every photo stored. The second
 * checks that a missing document stops submission before anything is sent.
 */
package com.solsavio.account.certification

import android.content.Intent
import com.solsavio.account.activity.CompanySubmitActivity
import com.solsavio.common.model.AuthModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Company certification from its screen, the legal person's data and photos, the company and its documents. */
@RunWith(RobolectricTestRunner::class)
class CompanySubmitTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own company
     * sub-account.
     */
    private val f = CertFixture(company = true)

    private fun filled(documents: List<Int>): CompanySubmitActivity {
        // An empty AuthModel as the screen's bundle, carrying no earlier certification data.
        val intent = Intent().putExtra("bundleBean", AuthModel())
        return f.open(CompanySubmitActivity::class.java, intent).apply {
            binding.etName.setText("李四")
            binding.etIdCard.setText("330102198502023456")
            binding.etIdCardAddress.setText("浙江省杭州市")
            binding.tvOccupation.performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
            // The front, reverse and hand-held rows in that order. Each photo is picked and its
            // upload finished before the next row is tapped.
            listOf(binding.llIdCardFront, binding.llIdCardReverse, binding.llIdCard).forEachIndexed { i, row ->
                row.performClick()
                f.pick(this, "legal$i.jpg")
            }
            binding.etCompanyName.setText("示例科技有限公司")
            binding.etCreditCode.setText("91330100MA2XXXXX0X")
            binding.etCompanyAddress.setText("杭州市西湖区")
            binding.tvIndustry.performClick()
            // The third label of the industry popup, which the submit test later finds sent as
            // industry "2".
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
                .findViewById<android.view.View>(com.solsavio.account.R.id.tv_label3).performClick()
            // each document page hands back its upload
            mapOf(10007 to binding.tvBusinessLicense, 10006 to binding.tvAttorney, 10008 to binding.tvIdentityCertificate)
                .filterKeys { it in documents }.forEach { (code, label) ->
                    label.performClick()
                    val page = shadowOf(this).nextStartedActivityForResult
                    // The document code is passed as the result code. The extras carry the key the
                    // submit test expects in the company record, e.g. "doc10007.jpg" for 10007.
                    shadowOf(this).receiveResult(page.intent, code, Intent().putExtra("ossKey", "doc$code.jpg").putExtra("filePath", "/doc$code.jpg"))
                }
            binding.llSelect.performClick()
        }
    }

    @Test
    fun submitsTheLegalPersonThenTheCompany() {
        val activity = filled(listOf(10006, 10007, 10008))
        activity.binding.btnSubmit.performClick()
        f.await { activity.isFinishing }
        // 10000 is the result code the form finishes with on success.
        assertEquals(10000, shadowOf(activity).resultCode)
        val person = f.state.cert.person.getValue(f.user.userId)
        val company = f.state.cert.company.getValue(f.user.userId)
        assertEquals("1", person["type"])
        // The company record carries the same id as the person record.
        assertEquals(person["id"], company["id"])
        listOf("frontPhoto", "backPhoto", "handPhoto").forEach { assertEquals(true, f.stored(person[it]) != null) }
        assertEquals("示例科技有限公司" to "2", company["name"] to company["industry"])
        // Codes map to fields as 10007 to businessLicense, 10006 to letterAuth and 10008 to
        // corporateCertificate.
        assertEquals(listOf("doc10007.jpg", "doc10006.jpg", "doc10008.jpg"),
            listOf(company["businessLicense"], company["letterAuth"], company["corporateCertificate"]))
        // The status is now 1, the value the routing test shows only a toast for.
        assertEquals(1, f.state.home.auth.getValue(f.user.userId)["realStatus"])
    }

    @Test
    fun missingDocumentShowsMessageAndSendsNothing() {
        val activity = filled(listOf(10007, 10008))
        activity.binding.btnSubmit.performClick()
        assertEquals("请上传授权书照片", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // No person record either, so the document check runs before the person part is sent.
        assertNull(f.state.cert.person[f.user.userId])
    }
}
