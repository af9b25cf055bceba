/*
 * Checks what the scan screen does with a QR picture picked from the album. A link becomes an
 * ACTION_VIEW intent with that URL, and a JSON app code ends up in the server state's scanned
 * list. Leaving the album without a pick shows an error text. pick writes a freshly encoded QR PNG
 * into the public Pictures folder, opens the scan screen from the home tab, taps the file and
 * waits, running the looper, until the scan screen finishes.
 */
package com.solsavio.home

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsavio.common.utils.qrcode.QrCodeEncoder
import com.solsavio.home.R
import com.solsavio.home.activity.ScanActivity
import com.solsavio.home.fragment.HomeFragment
import com.yanzhenjie.album.AlbumScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A QR picture picked in the album: a link opens in the browser, an app code is posted to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanActivityTest {
    private val fixture = CaptureFixture()

    @After
    fun tearDown() = fixture.stop()

    /** The home tab's scan button opens ScanActivity, which opens the album picker. */
    private fun scan(): Pair<ScanActivity, AlbumScreen> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.binding.ivScan.performClick()
        // The scan screen is built from the exact intent the home fragment started, so it gets the
        // extras the home tab passes.
        val scan = Robolectric.buildActivity(ScanActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        return scan to AlbumScreen(scan)
    }

    /** Puts a QR picture of [text] in the Pictures folder, picks it and waits for the scan screen to answer. */
    private fun pick(text: String): ScanActivity {
        // mkdirs because the Pictures folder need not exist in a fresh test environment.
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val picture = File(pictures, "qr.png")
        // Encodes the text as a QR bitmap of size 400 and writes it as a PNG at quality 100.
        picture.outputStream().use { QrCodeEncoder.encode(text, 400).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val (scan, album) = scan()
        album.tap(picture)
        // The album closes right after the tap, before the scan screen has answered.
        assertEquals(true, album.activity.isFinishing)
        fixture.await { scan.isFinishing }
        return scan
    }

    @Test
    fun linkOpensInTheBrowser() {
        val activity = pick("https://www.service.example/app/notice")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.service.example/app/notice", opened.dataString)
    }

    @Test
    fun appCodeReachesTheServer() {
        pick("{\"id\":\"EV20240001\"}")
        // Each scanned entry is a pair whose first part is the id from the JSON code.
        assertEquals(listOf("EV20240001"), fixture.standIn.state.home.scanned.map { it.first })
    }

    @Test
    fun leavingTheAlbumShowsNoCode() {
        val (scan, album) = scan()
        // Backing out of the album without a pick must leave the scan screen showing its no-code
        // error.
        album.activity.onBackPressed()
        assertEquals("未识别到有效的二维码", scan.findViewById<TextView>(R.id.tv_error).text.toString())
    }
}
