/*
 * Checks video capture and location fine-tuning on the video screen. In the first test, the test
 * starts recording and writes bytes into the file CameraHelper picked. It then confirms the stop
 * dialog and delivers the end callback for that same file. The submit intent must carry file type
 * "2", those bytes, the time and the location. The second test opens the map from the location
 * row, confirms the one place offered and feeds the map's result back.
 */
package com.solsavio.home

import android.app.Application
import android.widget.TextView
import com.solsavio.common.R
import com.solsavio.common.model.FileInfoModel
import com.solsavio.home.activity.VideoTapActivity
import com.solsavio.map.activity.MapActivity
import com.solsavio.media.utils.helper.CameraHelper
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoTapActivityTest {
    private val fixture = CaptureFixture()

    @After
    fun tearDown() = fixture.stop()

    @Test
    fun videoEndsOnTheSubmitScreenWithFileTimeAndLocation() {
        val activity = Robolectric.buildActivity(VideoTapActivity::class.java).setup().get()
        fixture.await { activity.binding.tvAddress.text == "浙江省杭州市西湖区" }

        val before = System.currentTimeMillis()
        activity.binding.ivRecorder.performClick()
        fixture.await { CameraHelper.recordFile != null }
        // The test writes into the exact file CameraHelper chose, so the submitted sourcePath can
        // be compared byte for byte.
        val file = CameraHelper.recordFile!!
        val video = byteArrayOf(0, 0, 0, 0x18, 0x66, 0x74, 0x79, 0x70)
        fixture.startVideo(activity.binding.camera, file, video)
        activity.binding.ivStop.performClick()
        // Confirms the stop dialog before the end callback is delivered for the same file.
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_dialog_sure).performClick()
        fixture.endVideo(activity.binding.camera, file)
        val shadow = shadowOf(activity)
        fixture.await { shadow.peekNextStartedActivityForResult() != null }

        val started = shadow.nextStartedActivityForResult
        assertEquals(10000, started.requestCode)
        assertEquals("com.solsavio.evidence.activity.EvidenceSubmitActivity", started.intent.component?.className)
        val model = started.intent.getSerializableExtra("bundleBean") as FileInfoModel
        assertEquals("2", model.fileType)
        assertArrayEquals(video, File(model.sourcePath!!).readBytes())
        assertTrue(model.startTime >= before && model.startTime <= System.currentTimeMillis())
        assertEquals("浙江省杭州市西湖区", model.address)
        assertEquals(30.25, model.lat, 1e-9)
        assertEquals(120.15, model.lng, 1e-9)
    }

    /** From the capture screen: the place fine-tuned on the map comes back as the evidence's location. */
    @Test
    fun locationFineTunedOnTheMapComesBack() {
        // One candidate place comes in through the amap.places property; the address expected
        // below joins its district, street, number and name.
        System.setProperty("amap.places", """[{"name":"西湖文化广场","city":"杭州市","district":"浙江省杭州市拱墅区","street":"中山北路","number":"1号","latitude":30.2502,"longitude":120.15}]""")
        val activity = Robolectric.buildActivity(VideoTapActivity::class.java).setup().get()
        fixture.await { activity.binding.tvAddress.text == "浙江省杭州市西湖区" }
        activity.binding.llLocation.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // The location row starts the map for result with code 10003.
        assertEquals(10003, started.requestCode)
        val map = Robolectric.buildActivity(MapActivity::class.java, started.intent).setup().get()
        // Runs pending main-looper work so the map screen has its place before the confirm click.
        shadowOf(Looper.getMainLooper()).idle()
        map.binding.tvSure.performClick()
        // Hands the map's own result code and intent back, as the system would when the map
        // finishes.
        shadowOf(activity).receiveResult(started.intent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        // The four parts are joined with no separators.
        assertEquals("浙江省杭州市拱墅区中山北路1号西湖文化广场", activity.binding.tvAddress.text.toString())
        System.clearProperty("amap.places")
    }
}
