/*
 * Checks that the submit screen's screenshot picker keeps only pictures taken between the
 * recording's start and end times. It also checks that the preview the screen opens can add and
 * remove pictures before handing its list back. Files are written with chosen modification times,
 * and the album is driven through AlbumScreen. The preview's result is delivered to the submit
 * screen by hand.
 */
package com.solsavio.evidence.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.solsavio.common.imageloader.album.MediaBean
import com.solsavio.common.model.FileInfoModel
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.evidence.databinding.ItemImageCanDelBinding
import com.solsavio.base.adapter.BindingHolder
import com.yanzhenjie.album.AlbumScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Screenshots of a recording are picked in the album on the submit screen (only those taken while it recorded),
 * previewed (request 10007), one more picked there, one removed, and the rest handed back to the submit screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddPicPreviewActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun picksPreviewsRemovesAndHandsBackTheScreenshots() {
        ConfigHelper.initialize(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The recording runs from one minute ago for twenty seconds (see endTime below). Offsets
        // of 5 and 10 seconds fall inside it, and minus one hour falls outside.
        val start = System.currentTimeMillis() - 60_000
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // Destructuring gives the files shot0, shot1 and shot2 the names shot1, shot2 and old.
        val (shot1, shot2, old) = listOf(5_000L, 10_000L, -3_600_000L).mapIndexed { i, at ->
            File(pictures, "shot$i.png").apply { writeBytes(byteArrayOf(1, 2, 3)); setLastModified(start + at) }
        }
        val model = FileInfoModel().apply {
            fileType = "2"
            startTime = start
            endTime = start + 20_000
            sourcePath = File(app.filesDir, "v.mp4").apply { writeBytes(ByteArray(100)) }.path
        }
        val submit = Robolectric.buildActivity(NewEvidenceSubmitActivity::class.java,
            Intent(app, NewEvidenceSubmitActivity::class.java).putExtra("bundleBean", model)).setup().get()

        submit.binding.ivAddPic.performClick()
        // old is refused with the toast below, which leaves one picked picture.
        AlbumScreen(submit).apply { tap(shot1); tap(old); confirm() }
        assertEquals("只能添加取证期间的截图", ShadowToast.getTextOfLatestToast())
        assertEquals("+1", submit.binding.tvCount.text.toString())

        submit.binding.flPreview.performClick()
        val opened = shadowOf(submit).nextStartedActivityForResult
        assertEquals(10007, opened.requestCode)
        val preview = Robolectric.buildActivity(AddPicPreviewActivity::class.java, opened.intent).setup().get()
        val recycler = preview.binding.recyclerview
        // Measuring and laying out creates the view holders that findViewHolderForAdapterPosition
        // looks up.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 1000)
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // the add cell
        AlbumScreen(preview).apply { tap(shot2); confirm() }
        shadowOf(Looper.getMainLooper()).idle()
        // The list is laid out again after the album changes it, so the holder at position 0 is
        // current.
        recycler.layout(0, 0, 1000, 1000)
        @Suppress("UNCHECKED_CAST")
        (recycler.findViewHolderForAdapterPosition(0) as BindingHolder<ItemImageCanDelBinding>).binding.ivDel.performClick()

        preview.finish()
        // The preview's result code and intent are delivered to the submit screen through its
        // shadow, as onActivityResult would receive them.
        shadowOf(submit).receiveResult(opened.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        // The count is still one picture, because shot2 replaced shot1.
        assertEquals("+1", submit.binding.tvCount.text.toString())
        @Suppress("UNCHECKED_CAST")
        val handed = shadowOf(preview).resultIntent.getSerializableExtra("bundleBean") as ArrayList<MediaBean>
        assertEquals(listOf(shot2.path), handed.map { it.path })
    }
}
