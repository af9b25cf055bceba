/*
 * Checks that ConfirmDialog shows the given message, and that its confirm and cancel buttons each
 * close it and reach the callback once. The loop uses one button per pass, confirm first, so the
 * recorded calls must come out in that order.
 */
package dialog

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import callback.DialogCallback
import com.solsavio.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmDialogTest {

    @Test
    fun confirmAndCancelReachTheCallback() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val callback = object : DialogCallback {
            override fun onConfirm() { calls += "confirm" }
            override fun onCancel() { calls += "cancel" }
        }
        for (button in listOf(R.id.tv_dialog_sure, R.id.tv_dialog_cancel)) {
            // A fresh dialog each pass, since the previous one was dismissed by its button.
            val dialog = ConfirmDialog.create(activity).setCallback(callback).showWithTip("提示", "确定删除吗？", "确定", "取消")
            dialog.show()
            assertEquals("确定删除吗？", dialog.findViewById<TextView>(R.id.tv_dialog_container).text.toString())
            dialog.findViewById<TextView>(button).performClick()
            assertFalse(dialog.isShowing)
        }
        // One entry per click, so an extra or a missing callback changes this list.
        assertEquals(listOf("confirm", "cancel"), calls)
    }
}
