/*
 * Drives audio capture from the home tab's choice to the submit screen, with a scripted
 * microphone. The test waits for the location to appear in the first row, then starts recording,
 * lets audio be read for a while, and stops and confirms. It checks the WAV file and the time and
 * place in the model handed to the submit screen.
 */
package com.solsavio.home

import android.app.Application
import android.widget.TextView
import com.solsavio.common.R
import com.solsavio.common.model.FileInfoModel
import com.solsavio.home.activity.RecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Audio evidence from the home tab's choice, through the tips screen, to the submit screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordActivityTest {
    /**
     * JUnit builds one test object per test, so each test gets a fresh fixture, which tearDown
     * stops.
     */
    private val fixture = CaptureFixture()

    @After
    fun tearDown() {
        // The audio source is static on the shadow, so it is cleared to keep it out of later
        // tests.
        ShadowAudioRecord.clearSource()
        fixture.stop()
    }

    @Test
    fun audioEndsOnTheSubmitScreenWithItsWavFileTimeAndLocation() {
        // the microphone: a steady tone of bytes, as fast as a real one
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // The pause paces reads like a real device, so the recording has data without the
                // reader spinning.
                Thread.sleep(10)
                audioData.fill(7, offsetInBytes, offsetInBytes + sizeInBytes)
                return sizeInBytes
            }
        })
        val activity = fixture.fromHome({ it.llAudio }, RecordActivity::class.java)
        fixture.await { activity.binding.elvList.getState(0) == "浙江省杭州市西湖区" }

        val before = System.currentTimeMillis()
        activity.binding.tvRecord.performClick()
        // Recording has begun once the button shows its stop label; the sleep then leaves time for
        // audio to be read before the stop click.
        fixture.await { activity.binding.tvRecord.text == "结束录音" }
        Thread.sleep(100)
        activity.binding.tvRecord.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_dialog_sure).performClick()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(10000, started.requestCode)
        assertEquals("com.solsavio.evidence.activity.EvidenceSubmitActivity", started.intent.component?.className)
        assertEquals("/home/RecordActivity", started.intent.getStringExtra("pageType"))
        val model = started.intent.getSerializableExtra("bundleBean") as FileInfoModel
        assertEquals("3", model.fileType)
        val wav = File(model.sourcePath!!).readBytes()
        assertEquals("RIFF", String(wav, 0, 4))
        // A 44-byte header holds the data size as a little-endian int at offset 40; for example, a
        // 1044-byte file must read 1000 there.
        assertEquals(wav.size - 44, java.nio.ByteBuffer.wrap(wav, 40, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int)
        // Each audio byte must be 7, the value the source filled in, and size above 44 proves some
        // audio was written.
        assertTrue(wav.size > 44 && wav.drop(44).all { it == 7.toByte() })
        assertTrue(model.startTime >= before && model.startTime <= System.currentTimeMillis())
        assertEquals("浙江省杭州市西湖区", model.address)
        assertEquals(30.25, model.lat, 1e-9)
        assertEquals(120.15, model.lng, 1e-9)
    }
}
