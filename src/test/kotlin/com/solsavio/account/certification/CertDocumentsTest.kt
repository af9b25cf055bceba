package com.solsavio.account.certification

import android.content.Intent
import android.view.KeyEvent
import com.solsavio.account.activity.AttorneyActivity
import com.solsavio.account.activity.BusinessLicenseActivity
import com.solsavio.account.activity.LegalLicenseActivity
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.helper.ConfigHelper
import constant.Constants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.answerOf
import java.io.File

/** J18 to J20: the company's documents, each uploaded on its page and handed back; the templates downloaded and opened. */
@RunWith(RobolectricTestRunner::class)
class CertDocumentsTest {
    private val f = CertFixture(company = true)

    /** Picks a picture on the page and goes back; the result the page hands back. */
    private fun uploadAndBack(page: android.app.Activity, image: android.view.View): Pair<Int, Intent?> {
        image.performClick()
        f.pick(page, "${page.javaClass.simpleName}.jpg")
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(true, page.isFinishing)
        return shadowOf(page).resultCode to shadowOf(page).resultIntent
    }

    /** The template at [path] was downloaded and handed to a viewer. */
    private fun assertOpened(page: android.app.Activity, path: String, content: String) {
        f.await { File(path).exists() && shadowOf(page.application).peekNextStartedActivity() != null }
        assertEquals(content, File(path).readText())
        val chooser = shadowOf(page.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_VIEW, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)
    }

    @Test
    fun businessLicenseUploadsAndComesBack() {
        val page = f.open(BusinessLicenseActivity::class.java)
        val (code, data) = uploadAndBack(page, page.binding.ivBusinessLicense)
        assertEquals(10007, code)
        assertNotNull(f.stored(data!!.getStringExtra("ossKey")))
    }

    @Test
    fun attorneyLetterTemplateOpensAndTheLetterComesBack() {
        val page = f.open(AttorneyActivity::class.java)
        page.binding.llDownload.performClick()
        assertOpened(page, Constants.STORAGE_PATH + "/委托书/企业实名委托书模板.doc", "企业实名委托书")
        val (code, data) = uploadAndBack(page, page.binding.ivAttorney)
        assertEquals(10006, code)
        assertArrayEquals(File(data!!.getStringExtra("filePath")!!).readBytes(), f.stored(data.getStringExtra("ossKey")))
    }

    @Test
    fun legalProofTemplateNeedsTheConfiguredAddress() {
        val page = f.open(LegalLicenseActivity::class.java)
        page.binding.llDownload.performClick()
        assertEquals("没有获取到模板文件地址", ShadowToast.getTextOfLatestToast())
        val dict = CommonSubscribe.getDictList(
            HttpParams().appendAny("type1", "shimakaze").appendAny("type2List", arrayOf("frontPlatformInfo", "pay", "notary")).paramsAny()
        )
        ConfigHelper.saveDict(answerOf(dict).data)
        page.binding.llDownload.performClick()
        assertOpened(page, Constants.STORAGE_PATH + "/法人身份证明/法人身份证明模板.doc", "企业实名委托书")
        val (code, data) = uploadAndBack(page, page.binding.ivAttorney)
        assertEquals(10008, code)
        assertNotNull(f.stored(data!!.getStringExtra("ossKey")))
    }
}
