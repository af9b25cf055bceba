/*
 * Checks the certification choice screens and the Alipay face-verification screen under
 * Robolectric, using CertFixture to open screens, read started intents, await conditions and reach
 * the backend state. The choice screens are tested only through clicks and the intents they start.
 * The verification screen is filled in and submitted, and then given a deep-link intent through
 * newIntent, which makes it query the result.
 */
package com.solsavio.account.certification

import android.content.Intent
import android.net.Uri
import com.solsavio.account.activity.CertificationSelectActivity
import com.solsavio.account.activity.PersonSelectActivity
import com.solsavio.certification.activity.CertificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The choice of certification type and of personal method; Alipay face verification. */
@RunWith(RobolectricTestRunner::class)
class CertChoiceTest {

    /**
     * The company choice starts CompanySubmitActivity directly, while the personal choice starts
     * its screen for result. Result 10000 delivered back closes the type screen.
     */
    @Test
    fun typeChoiceLeadsToPersonalOrCompanyAndClosesOnceSubmitted() {
        val f = CertFixture()
        val select = f.open(CertificationSelectActivity::class.java)
        select.binding.rlCompaney.performClick()
        assertEquals("com.solsavio.account.activity.CompanySubmitActivity", f.started(select)?.component?.className)
        select.binding.rlPersonal.performClick()
        val person = shadowOf(select).nextStartedActivityForResult
        assertEquals("com.solsavio.account.activity.PersonSelectActivity", person.intent.component?.className)
        shadowOf(select).receiveResult(person.intent, 10000, null)
        assertTrue(select.isFinishing)
    }

    @Test
    fun methodChoiceLeadsToPhotosOrAlipay() {
        val f = CertFixture()
        val select = f.open(PersonSelectActivity::class.java)
        select.binding.rlPerson.performClick()
        assertEquals("com.solsavio.account.activity.PersonSubmitActivity", f.started(select)?.component?.className)
        select.binding.rlAlipay.performClick()
        assertEquals("com.solsavio.certification.activity.CertificationActivity", f.started(select)?.component?.className)
    }

    /**
     * Without the agreement ticked, submitting is refused and nothing is recorded. Once it is
     * ticked, one certification is recorded with the name and job "0", the not-done toast shows
     * and the dialog is hidden. The deep link then queries a result that has not passed, and the
     * screen stays open.
     */
    @Test
    fun alipayVerificationNotDoneStaysAndTheReturnQueriesTheResult() {
        val f = CertFixture()
        val screen = Robolectric.buildActivity(CertificationActivity::class.java).setup()
        val activity = screen.get()
        activity.binding.etName.setText("张三")
        activity.binding.etIdCard.setText("330102199001011234")
        activity.binding.tvOccupation.performClick()
        // The first occupation item is the one recorded as job "0".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        activity.binding.btnSubmit.performClick()
        assertEquals("请同意将以上信息用于平台的实名认证", ShadowToast.getTextOfLatestToast())
        assertTrue(f.state.certifications.isEmpty())

        activity.binding.llSelect.performClick()
        activity.binding.btnSubmit.performClick()
        f.await { ShadowToast.getTextOfLatestToast() == "未完成刷脸认证" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val certification = f.state.certifications.values.single()
        assertEquals("张三" to "0", certification.name to certification.job)
        screen.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("baoquanverify://main")))
        f.await { ShadowToast.getTextOfLatestToast() == "实名认证未通过" }
        assertFalse(activity.isFinishing)
    }
}
