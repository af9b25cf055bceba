/*
 * Runs screen-recording capture from the home tab to the submit screen. The test answers the
 * consent request with a hand-made projection token and writes bytes into the recorder's output
 * file. It publishes a screenshot through a test media-store provider and then stops from the
 * floating overlay button. The order matters: the recorder's file is looked up only after consent,
 * and the screenshot hint is awaited only after the provider is registered and notified. The
 * submit screen must receive the written bytes, file type "4", the start time and the address.
 */
package com.solsavio.home

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.projection.IMediaProjection
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView
import com.solsavio.common.R
import com.solsavio.common.model.FileInfoModel
import com.solsavio.common.utils.file.oss.OssHelper
import com.solsavio.home.activity.ShotScreenActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import java.awt.image.BufferedImage
import java.io.File
import java.lang.reflect.Proxy
import javax.imageio.ImageIO

/** Screen-recording evidence from the home tab's choice (the app's own start), a screenshot taken meanwhile. */
@RunWith(RobolectricTestRunner::class)
class ShotScreenActivityTest {
    private val fixture = CaptureFixture()

    @After
    fun tearDown() = fixture.stop()

    /** The media store as the phone's screenshot tool leaves it: one picture, the newest. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { addRow(projection!!.map { shot[it] }) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Static, so the test can fill it before the provider is created; every query builds
             * its row from it.
             */
            val shot = mutableMapOf<String, Any?>()
        }
    }

    /** The user's consent to capture the screen, as the system's dialog hands it back. */
    private fun consent(): Intent {
        // Each IMediaProjection call returns false, 0 or null according to its return type;
        // boolean and int methods need a non-null value, or unboxing the proxy's result would
        // fail.
        val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                else -> null
            }
        } as IMediaProjection
        val token = object : Binder() {
            // Returning the proxy here means an asInterface lookup on this binder gets the local
            // object instead of a remote stub.
            override fun queryLocalInterface(descriptor: String) = projection
        }
        // The token goes under the extra key that MediaProjectionManager reads the projection
        // binder from.
        return Intent().putExtras(Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token) })
    }

    @Test
    fun screenRecordingEndsOnTheSubmitScreenAndScreenshotsReachIt() {
        // Overlay drawing is allowed so the screen can add its floating stop button.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = fixture.fromHome({ it.llScreen }, ShotScreenActivity::class.java)
        fixture.await { activity.binding.elvList.getState(0) == "浙江省杭州市西湖区" }

        val before = System.currentTimeMillis()
        activity.binding.tvRecord.performClick()
        val shadow = shadowOf(activity)
        // Waits until the screen has started its consent request for result with code 10004.
        fixture.await { shadow.peekNextStartedActivityForResult()?.requestCode == 10004 }
        val ask = shadow.nextStartedActivityForResult
        // Answering RESULT_OK with the token must switch the button to its stop label right away.
        shadow.receiveResult(ask.intent, Activity.RESULT_OK, consent())
        assertEquals("结束录屏", activity.binding.tvRecord.text.toString())
        // the screen lands in the recorder's file
        val video = byteArrayOf(0, 0, 0, 0x18, 0x66, 0x74, 0x79, 0x70)
        // single() requires exactly one file in the recorder's folder for kind "4"; the bytes
        // written there are what the submit screen must receive.
        File(OssHelper.getEvidencePath("4", "")).listFiles()!!.single().writeBytes(video)

        // a screenshot meanwhile
        val app = RuntimeEnvironment.getApplication()
        // Keeps the part of the app's external files path before "Android", the storage root; for
        // example, /x/Android/data/app gives /x/, so the picture lands where RELATIVE_PATH points.
        val root = app.getExternalFilesDir(null)!!.absolutePath.split("Android")[0]
        val picture = File(root + "Pictures/Screenshots/" + "shot.png").apply { parentFile!!.mkdirs() }
        ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picture)
        MediaStoreProvider.shot.putAll(mapOf(MediaStore.Images.Media.RELATIVE_PATH to "Pictures/Screenshots/", MediaStore.Images.Media.TITLE to "shot.png"))
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // Registering the provider under MediaStore's authority and then notifying the images URI
        // lets the screen query and count the new screenshot.
        app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        fixture.await { activity.binding.tvRecordHint1.text.toString() == "录屏期间已截图1张，提交时可添加" }

        // stopped from the floating button over the other apps
        val floating = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.filterIsInstance<TextView>().single()
        floating.performClick()
        ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_dialog_sure).performClick()
        val started = shadow.nextStartedActivityForResult
        assertEquals("com.solsavio.evidence.activity.EvidenceSubmitActivity", started.intent.component?.className)
        assertEquals("/home/ShotScreenActivity", started.intent.getStringExtra("pageType"))
        val model = started.intent.getSerializableExtra("bundleBean") as FileInfoModel
        assertEquals("4", model.fileType)
        // The bytes must match what was written into the recorder's file, so sourcePath is that
        // file.
        assertArrayEquals(video, File(model.sourcePath!!).readBytes())
        assertTrue(model.startTime >= before && model.startTime <= System.currentTimeMillis())
        assertEquals("浙江省杭州市西湖区", model.address)
    }
}
