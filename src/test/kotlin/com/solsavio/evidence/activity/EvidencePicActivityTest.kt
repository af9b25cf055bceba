/*
 * Drives a photo evidence from upload to sharing in Robolectric. It signs in, submits a photo
 * record as not uploaded, uploads a white 600×800 picture for it, and opens the detail screen
 * through the search screen's presenter. From there the share button must open
 * EvidencePicActivity. That page must show a QR drawable, start a chooser around an ACTION_SEND,
 * keep a downloaded copy byte-identical to the upload, and share a separate _thumb file whose QR
 * decodes to the attestation link for the stored mappingId. Native graphics mode makes bitmaps
 * really drawn, so the QR can be decoded from the file.
 */
package com.solsavio.evidence.activity

import android.content.Intent
import android.net.Uri
import com.solsavio.base.utils.AppConfig
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.presenter.EvidenceOperationPresenter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import qrcode.QrDecoder
import java.io.ByteArrayOutputStream
import java.io.File

/** Sharing a photo evidence from its detail opens its certificate page, which downloads the photo and shares it composed with the QR of its link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EvidencePicActivityTest {

    @Test
    fun sharesThePhotoComposedWithItsQrCodeAndSavesIt() {
        val user = EvidenceTab.signIn()
        // Set before any download, because both the downloaded and the composed files are looked
        // up under ROOT_PATH further down.
        AppConfig.ROOT_PATH = RuntimeEnvironment.getApplication().filesDir.path
        // Storage permissions are granted up front; the page writes its downloaded and composed
        // files under ROOT_PATH.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        // The record starts not uploaded. Its fileName is the name the downloaded file is later
        // expected to carry, so the two must agree.
        val id = EvidenceTab.submit("1", "现场", "杭州", uploaded = false, fileName = "现场照片.jpg")
        val photo = java.awt.image.BufferedImage(600, 800, java.awt.image.BufferedImage.TYPE_INT_RGB)
        photo.createGraphics().apply { color = java.awt.Color.WHITE; fillRect(0, 0, 600, 800); dispose() }
        // Encoded as PNG; every later check on the download compares raw bytes, so the .jpg
        // extension does not matter to it.
        val bytes = ByteArrayOutputStream().also { javax.imageio.ImageIO.write(photo, "png", it) }.toByteArray()
        EvidenceTab.upload(id, bytes)
        // from the list to the detail page, and its share button
        val search = Robolectric.buildActivity(EvidenceSearchActivity::class.java).setup().get()
        // Loading the detail through the search screen's presenter makes that screen start the
        // detail activity, whose intent is captured next.
        search.createPresenter(EvidenceOperationPresenter::class.java).loadEvidenceDetail(id)
        var intent: Intent? = null
        // Polls until the search screen has started an activity and keeps that intent to build the
        // detail page from.
        EvidenceTab.await("detail") { EvidenceTab.nextStarted(search)?.also { intent = it } != null }
        val detail = Robolectric.buildActivity(EvidenceDetailActivity::class.java, intent).setup().get()
        detail.binding.llShare.performClick()
        val opened = EvidenceTab.nextStarted(detail)
        assertEquals(EvidencePicActivity::class.java.name, opened.component?.className)

        val page = Robolectric.buildActivity(EvidencePicActivity::class.java, opened).setup().get()
        // The page downloads and composes in the background; its first started activity is the
        // share chooser, so waiting for it means composing is done.
        EvidenceTab.await("shared") { shadowOf(page).peekNextStartedActivity() != null }
        assertNotNull(page.binding.ivQrcode.drawable)
        // What the page starts is a chooser; the send intent itself sits in its EXTRA_INTENT.
        val shared = EvidenceTab.nextStarted(page).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // the downloaded photo stays as stored; the composed picture is a file of its own, the one shared
        val downloaded = File(AppConfig.ROOT_PATH + "/证据文件/$user/保存的图片/现场照片.jpg")
        assertArrayEquals(bytes, downloaded.readBytes())
        val composed = File(downloaded.parent, "现场照片_thumb.jpg")
        // Only the last path segment of the shared Uri is compared, so this holds whatever
        // authority the Uri is served from.
        assertEquals(composed.name, shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        val mappingId = EvidenceTab.state.attestations[id]!!["mappingId"]
        // The link is the configured base URL, the attestation-mobile path and the mappingId the
        // backend state keeps for this attestation, read back from the composed file rather than
        // the original.
        assertEquals("${AppConfig.baseUrl}sceneForensics/attestation-mobile?mappingId=$mappingId", QrDecoder.decode(composed.path))

        // Saving reports success through the toast checked below.
        page.binding.tvDownload.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }
}
