package com.solsavio.evidence.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.solsavio.common.imageloader.album.MediaBean
import com.solsavio.evidence.databinding.ItemImageCanDelBinding
import com.solsavio.base.adapter.BindingHolder
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** E2: the screenshots of a recording are shown, one is removed, and the rest are handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddPicPreviewActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun removesAScreenshotAndHandsTheRestBack() {
        val shots = (1..2).map { folder.newFile("shot$it.png").absolutePath }
        val start = 1_700_000_000_000L
        val intent = Intent(RuntimeEnvironment.getApplication(), AddPicPreviewActivity::class.java)
            .putExtra("filePath", arrayListOf(MediaBean(shots[0]), MediaBean(shots[1])))
            .putExtra("startTime", start).putExtra("endTime", start + 20_000)
        val activity = Robolectric.buildActivity(AddPicPreviewActivity::class.java, intent).setup().get()
        val recycler = activity.binding.recyclerview
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, recycler.adapter!!.itemCount) // two screenshots and the add cell

        @Suppress("UNCHECKED_CAST")
        val first = recycler.findViewHolderForAdapterPosition(0) as BindingHolder<ItemImageCanDelBinding>
        first.binding.ivDel.performClick()
        recycler.layout(0, 0, 1000, 1000)
        assertEquals(2, recycler.adapter!!.itemCount)

        activity.finish()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        @Suppress("UNCHECKED_CAST")
        val list = result.resultIntent.getSerializableExtra("bundleBean") as ArrayList<MediaBean>
        assertEquals(listOf(shots[1]), list.map { it.path })
    }
}
