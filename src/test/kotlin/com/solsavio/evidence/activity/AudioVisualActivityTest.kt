/*
 * Opens an online evidence's audio and video page the way the detail screen routes to it, then
 * checks playback, the saved media file and the saved zip. Each download ends by starting a share
 * activity, so the test waits for one and reads the type of the wrapped intent. Because
 * nextStarted removes the started intent, the second wait sees only the zip's share.
 */
package com.solsavio.evidence.activity

import android.content.Intent
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.answerOf
import java.io.File
import java.util.zip.ZipFile

/** An online evidence's audio/video page plays its media, downloads it, and downloads the whole evidence zip. */
@RunWith(RobolectricTestRunner::class)
class AudioVisualActivityTest {

    @Test
    fun playsAndDownloadsTheMediaAndTheZip() {
        val user = EvidenceTab.signIn()
        // Downloads are saved under this directory, which is where the assertions read them.
        AppConfig.APP_DIR = RuntimeEnvironment.getApplication().filesDir.path
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        val no = EvidenceTab.state.chain.addOnline(EvidenceTab.state, user, "2", "短视频", "标签", "4")
        // The page receives this detail model, fetched here for type 7.
        val model = answerOf(EvidenceSubscribe.getAccessDetail(HttpParams().appendAny("ano", no).appendAny("haveHtml", false).appendAny("type", "7").mapAny)).data!!
        // opened by its route with the detail's model, as the evidence detail does
        val host = Robolectric.buildActivity(EvidenceSearchActivity::class.java).setup().get()
        host.navigation("/evidence/AudioVisualActivity", PageParams().append("bundleBean", model))
        // The page is built from the intent the host started for the route.
        val page = Robolectric.buildActivity(AudioVisualActivity::class.java, EvidenceTab.nextStarted(host)).setup().get()
        assertEquals(model.fileUrl, page.binding.pvFile.url)
        assertTrue(page.binding.pvFile.isPlaying)

        page.binding.tvDownload.performClick()
        EvidenceTab.await("media shared") { shadowOf(page).peekNextStartedActivity() != null }
        // These are the bytes held for this record. Both the saved file and the zip entry must
        // equal them.
        val media = EvidenceTab.state.files.getValue("files/online/$no.mp4")
        assertArrayEquals(media, File(AppConfig.APP_DIR + "/证据文件/$user/保存的视频/$no.mp4").readBytes())
        assertEquals("video/*", EvidenceTab.nextStarted(page).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        page.binding.btnDownloadAll.performClick()
        EvidenceTab.await("zip shared") { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals("application/zip", EvidenceTab.nextStarted(page).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // The zip holds the media as an entry named after the record number.
        ZipFile(AppConfig.APP_DIR + "/证据文件/$user/保存的压缩包/$no.zip").use { zip ->
            assertArrayEquals(media, zip.getInputStream(zip.getEntry("$no.mp4")).readBytes())
        }
    }
}
