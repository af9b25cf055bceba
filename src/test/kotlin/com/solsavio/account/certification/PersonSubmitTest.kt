/*
 * Fills the personal certification form and submits it against Backend.state. filled enters the
 * text fields, picks occupation item 2, uploads the first photos of the three ID photo rows, and
 * ticks the agreement row only when asked. One test follows a full submission to the stored record
 * and to the app's own status request. The other checks that each missing input stops the form
 * with its own message and sends nothing.
 */
package com.solsavio.account.certification

import com.solsavio.account.activity.PersonSubmitActivity
import com.solsavio.home.subscribe.HomeSubscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.answerOf

/** Personal certification with three ID photos, from its screen against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PersonSubmitTest {
    private lateinit var f: CertFixture

    @Before
    fun setUp() {
        // A fresh signed-in user for each test, so records from one test never show up in the
        // other.
        f = CertFixture()
    }

    private fun filled(agree: Boolean, photos: Int): PersonSubmitActivity = f.open(PersonSubmitActivity::class.java).apply {
        binding.etName.setText("张三")
        binding.etIdCard.setText("330102199001011234")
        binding.etIdAddress.setText("浙江省杭州市")
        binding.tvOccupation.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        // take(photos) keeps the rows in order, so photos = 2 leaves out only the hand-held photo.
        listOf(binding.llIdCardFront, binding.llIdCardReverse, binding.llIdCard).take(photos).forEachIndexed { i, row ->
            row.performClick()
            f.pick(this, "id$i.jpg")
        }
        if (agree) binding.llSelect.performClick()
    }

    @Test
    fun submitsThreeUploadedPhotosAndIsUnderReview() {
        val activity = filled(agree = true, photos = 3)
        activity.binding.btnSubmit.performClick()
        f.await { activity.isFinishing }
        assertEquals(10000, shadowOf(activity).resultCode)
        val sent = f.state.cert.person.getValue(f.user.userId)
        // Type "0" marks the personal form; the company form sends "1".
        assertEquals("0", sent["type"])
        assertEquals("2", sent["job"])
        assertEquals("浙江省杭州市", sent["cardAddress"])
        listOf("frontPhoto", "backPhoto", "handPhoto").forEach { assertNotNull(it, f.stored(sent[it])) }
        // Three distinct keys, so no photo's upload replaced another's.
        assertEquals(3, listOf("frontPhoto", "backPhoto", "handPhoto").map { sent[it] }.toSet().size)
        // Read back through the app's own status request rather than from Backend.state directly.
        assertEquals(1, answerOf(HomeSubscribe.getAuthInfo()).data?.realStatus)
    }

    @Test
    fun missingPhotoOrAgreementShowsMessageAndSendsNothing() {
        val noPhoto = filled(agree = true, photos = 2)
        noPhoto.binding.btnSubmit.performClick()
        assertEquals("请上传身手持身份证照片", ShadowToast.getTextOfLatestToast())
        val notAgreed = filled(agree = false, photos = 3)
        notAgreed.binding.btnSubmit.performClick()
        assertEquals("请同意将以上信息用于平台的实名认证", ShadowToast.getTextOfLatestToast())
        // The name is now empty and the agreement is still missing, yet the name message is shown.
        // So the name is checked before the agreement.
        notAgreed.binding.etName.setText("")
        notAgreed.binding.btnSubmit.performClick()
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast())
        assertFalse(noPhoto.isFinishing || notAgreed.isFinishing)
        assertNull(f.state.cert.person[f.user.userId])
        // No status was written for this user either.
        assertTrue(f.state.home.auth[f.user.userId] == null)
    }
}
