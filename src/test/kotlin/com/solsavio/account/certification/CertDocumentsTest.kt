/*
 * Covers the company's document pages and the shared image-loading helpers under Robolectric. A
 * company CertFixture opens each page. uploadAndBack clicks the page's image, has the fixture pick
 * a picture, presses back and returns the result code and intent, whose ossKey must be in the
 * fixture's storage. Template downloads are checked by the file written under
 * Constants.STORAGE_PATH and a chooser wrapping a view intent. The last tests check ImageLoader
 * and GlideRequestOptions directly against Glide's types.
 */
package com.solsavio.account.certification

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import com.solsavio.account.activity.AttorneyActivity
import com.solsavio.account.activity.BusinessLicenseActivity
import com.solsavio.account.activity.LegalLicenseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifOptions
import com.solsavio.common.R
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.common.imageloader.glide.callback.GlideRequestOptions
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.helper.ConfigHelper
import constant.Constants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.answerOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.IIOImage
import javax.imageio.ImageIO

/** The company's documents, each uploaded on its page and handed back; the templates downloaded and opened. */
@RunWith(RobolectricTestRunner::class)
class CertDocumentsTest {
    /**
     * A new fixture for each test instance, set up for a company.
     */
    private val f = CertFixture(company = true)

    /** Picks a picture on the page and goes back; the result the page hands back. */
    private fun uploadAndBack(page: android.app.Activity, image: android.view.View): Pair<Int, Intent?> {
        image.performClick()
        // The picked file is named after the page class, for example BusinessLicenseActivity.jpg.
        f.pick(page, "${page.javaClass.simpleName}.jpg")
        // Back goes through onKeyDown, and the page must finish on it, handing back its result.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(true, page.isFinishing)
        return shadowOf(page).resultCode to shadowOf(page).resultIntent
    }

    /** The template at [path] was downloaded and handed to a viewer. */
    private fun assertOpened(page: android.app.Activity, path: String, content: String) {
        // Waits for both the written file and the started activity before checking either.
        f.await { File(path).exists() && shadowOf(page.application).peekNextStartedActivity() != null }
        // The file must hold exactly the content the caller expects.
        assertEquals(content, File(path).readText())
        val chooser = shadowOf(page.application).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_VIEW, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action)
    }

    @Test
    fun businessLicenseUploadsAndComesBack() {
        val page = f.open(BusinessLicenseActivity::class.java)
        val (code, data) = uploadAndBack(page, page.binding.ivBusinessLicense)
        // Each page hands back its own result code: 10007 here, 10006 and 10008 on the other two
        // pages.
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
        // The stored bytes under ossKey equal those of the local file named by filePath.
        assertArrayEquals(File(data!!.getStringExtra("filePath")!!).readBytes(), f.stored(data.getStringExtra("ossKey")))
    }

    @Test
    fun legalProofTemplateNeedsTheConfiguredAddress() {
        val page = f.open(LegalLicenseActivity::class.java)
        page.binding.llDownload.performClick()
        // Until the dictionary is saved there is no template address, and the page refuses with a
        // toast.
        assertEquals("没有获取到模板文件地址", ShadowToast.getTextOfLatestToast())
        // Fetches the dictionary for the listed types through CommonSubscribe and saves it with
        // ConfigHelper, after which the next click downloads.
        val dict = CommonSubscribe.getDictList(
            HttpParams().appendAny("type1", "shimakaze").appendAny("type2List", arrayOf("frontPlatformInfo", "pay", "notary")).paramsAny()
        )
        ConfigHelper.saveDict(answerOf(dict).data)
        page.binding.llDownload.performClick()
        // The same content is expected as for the attorney template.
        assertOpened(page, Constants.STORAGE_PATH + "/法人身份证明/法人身份证明模板.doc", "企业实名委托书")
        val (code, data) = uploadAndBack(page, page.binding.ivAttorney)
        assertEquals(10008, code)
        assertNotNull(f.stored(data!!.getStringExtra("ossKey")))
    }

    @Test
    fun fullSizeLoadLeavesThePagesLaterLoadsAsTheyWere() {
        // loadFullSize must leave a request built afterwards with Glide.with(page) without a
        // transformation set.
        val page = f.open(BusinessLicenseActivity::class.java)
        ImageLoader.instance.loadFullSize(page.binding.ivBusinessLicense, "licence.jpg")
        assertFalse(Glide.with(page).asDrawable().isTransformationSet)
    }

    @Test
    fun gifShownOnThePageAnimates() {
        val page = f.open(BusinessLicenseActivity::class.java)
        // Builds a two-frame 4x4 GIF in memory with ImageIO's GIF writer, writing the frames as
        // one sequence.
        val gif = ByteArrayOutputStream().also { out ->
            val writer = ImageIO.getImageWritersByFormatName("gif").next()
            ImageIO.createImageOutputStream(out).use {
                writer.output = it
                writer.prepareWriteSequence(null)
                repeat(2) { writer.writeToSequence(IIOImage(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), null, null), null) }
                writer.endWriteSequence()
            }
        }.toByteArray()
        ImageLoader.instance.loadGifFromBytes(page.binding.ivBusinessLicense, gif)
        val image = page.binding.ivBusinessLicense
        // Either drawable type ends the wait, but the frame check needs a GifDrawable; a
        // BitmapDrawable gives null and fails it.
        f.await { image.drawable is GifDrawable || image.drawable is BitmapDrawable }
        assertEquals(2, (image.drawable as? GifDrawable)?.frameCount)
    }

    @Test
    fun requestOptionsDoAsTheyAreNamed() {
        val page = f.open(BusinessLicenseActivity::class.java)
        val image = page.binding.ivBusinessLicense
        // Each default options object carries its named transformation for Bitmap.
        for ((options, type) in listOf(
            GlideRequestOptions.fitCenterDefault() to FitCenter::class.java,
            GlideRequestOptions.centerInsideDefault() to CenterInside::class.java,
            GlideRequestOptions.centerCropDefault() to CenterCrop::class.java
        )) assertTrue(type.isInstance(options.transformations[Bitmap::class.java]))
        // noTransformDefault forbids transformation, while dontAnimateDefault sets none and turns
        // off GIF animation.
        assertFalse(GlideRequestOptions.noTransformDefault().isTransformationAllowed)
        assertFalse(GlideRequestOptions.dontAnimateDefault().isTransformationSet)
        assertEquals(true, GlideRequestOptions.dontAnimateDefault().options.get(GifOptions.DISABLE_ANIMATION))
        // the placeholder shows while the picture loads, the fallback when there is none
        val loading = ColorDrawable(Color.GRAY)
        Glide.with(page).load("licence.jpg").apply(GlideRequestOptions.withPlaceholderDrawable(loading)).into(image)
        // Just after into(), before loading ends, the placeholder drawable is the one shown.
        assertSame(loading, image.drawable)
        val none = ColorDrawable(Color.WHITE)
        // A null model shows the fallback drawable rather than the error drawable.
        Glide.with(page).load(null as String?).apply(GlideRequestOptions.withFallbackDrawable(none)).error(ColorDrawable(Color.RED)).into(image)
        assertSame(none, image.drawable)
        // The resource variants keep the resource id they are given.
        assertEquals(R.drawable.shape_image_loading, GlideRequestOptions.withPlaceholderResource(R.drawable.shape_image_loading).placeholderId)
        assertEquals(R.drawable.shape_image_loading, GlideRequestOptions.withFallbackResource(R.drawable.shape_image_loading).fallbackId)
    }
}
