/*
 * Runs the update flow end to end. A version with a 300 000-byte package is published on the
 * shared test backend, fetched through CommonSubscribe.getVersion and bound to UpdateDialog.
 * Tapping update should then save the package under the app directory, show 100 % and start the
 * installer. Storage permissions and the install-packages allowance are granted first, so neither
 * step is held back.
 */
package dialog

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.R
import com.solsavio.common.subscribe.CommonSubscribe
import com.solsavio.common.utils.helper.ConfigHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Backend
import server.answerOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateDialogTest {
    @Test
    fun newerVersionIsDownloadedWithProgressAndHandedToTheInstaller() {
        val app = RuntimeEnvironment.getApplication()
        ConfigHelper.initialize(app)
        // Bytes 0 to 250 repeating: a dropped, doubled or reordered chunk shows up in the byte
        // comparison at the end.
        val apk = ByteArray(300_000) { (it % 251).toByte() }
        Backend.state.publishVersion("1", "9.10.0", "修复问题", apk)
        // answerOf idles the main looper until the call answers, so version is filled on return;
        // it throws if the backend gives no data within 10 s.
        val version = answerOf(CommonSubscribe.getVersion("1")).data!!

        // The assertion below reads the package from under appDir, so it must point at a writable
        // folder before the dialog is used.
        AppConfig.appDir = app.getExternalFilesDir(null)!!.absolutePath
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UpdateDialog.create(activity).bind(activity, version)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tv_update).performClick()

        // The download completes on its own time, so the test polls. Idling delivers whatever was
        // posted to the main looper, and the loop ends once an activity has been started or after
        // 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The saved file must equal the published bytes exactly, so a short or padded download
        // fails here.
        assertArrayEquals(apk, File(AppConfig.appDir, "安装包/尚存_9.10.0.apk").readBytes())
        assertEquals(100, dialog.findViewById<SeekBar>(R.id.pb_process).progress)
        assertEquals("资源下载中，请稍后（100%）……", dialog.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertEquals("立即安装", dialog.findViewById<TextView>(R.id.tv_update).text.toString())
    }
}
