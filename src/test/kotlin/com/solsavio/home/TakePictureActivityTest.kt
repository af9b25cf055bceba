/*
 * Checks photo capture from the camera screen to the submit screen. After the address appears, the
 * test taps the shutter, waits for CameraHelper to report a capture in progress, and then delivers
 * the JPEG bytes through the fixture's camera callback. The submit intent, started for result with
 * code 10000, must carry file type "1" and the same bytes at sourcePath. It must also carry a
 * start time inside the test's window and the coordinates the fixture set.
 */
package com.solsavio.home

import android.app.Application
import com.solsavio.common.model.FileInfoModel
import com.solsavio.home.activity.TakePictureActivity
import com.solsavio.media.utils.helper.CameraHelper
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TakePictureActivityTest {
    private val fixture = CaptureFixture()

    @After
    fun tearDown() = fixture.stop()

    @Test
    fun photoEndsOnTheSubmitScreenWithFileTimeAndLocation() {
        val activity = Robolectric.buildActivity(TakePictureActivity::class.java).setup().get()
        fixture.await { activity.binding.tvAddress.text == "浙江省杭州市西湖区" }

        val before = System.currentTimeMillis()
        activity.binding.ivTake.performClick()
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3, 0xFF.toByte(), 0xD9.toByte())
        // The picture is dispatched only after the capture flag is up.
        fixture.await { CameraHelper.isTakingPicture }
        fixture.takePicture(activity.binding.camera, jpeg)
        val shadow = shadowOf(activity)
        // The submit screen is started asynchronously after the picture arrives, so the test polls
        // for it.
        fixture.await { shadow.peekNextStartedActivityForResult() != null }

        val started = shadow.nextStartedActivityForResult
        assertEquals(10000, started.requestCode)
        assertEquals("com.solsavio.evidence.activity.EvidenceSubmitActivity", started.intent.component?.className)
        val model = started.intent.getSerializableExtra("bundleBean") as FileInfoModel
        assertEquals("1", model.fileType)
        assertArrayEquals(jpeg, File(model.sourcePath!!).readBytes())
        // startTime must fall between the moment before the tap and now.
        assertTrue(model.startTime >= before && model.startTime <= System.currentTimeMillis())
        assertEquals("浙江省杭州市西湖区", model.address)
        assertEquals(30.25, model.lat, 1e-9)
        assertEquals(120.15, model.lng, 1e-9)
    }
}
