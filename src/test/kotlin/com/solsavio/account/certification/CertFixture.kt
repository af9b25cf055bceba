package com.solsavio.account.certification

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.solsavio.account.fragment.AccountFragment
import android.os.Environment
import android.os.Looper
import android.view.View
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.model.UserModel
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.file.oss.HuaweiOssFactory
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.helper.ConfigHelper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import dialog.LoadingDialog
import server.Backend
import server.User
import java.io.File
import kotlin.random.Random

/**
 * The certification jobs' world: the backend stand-in, a signed-in user (an enterprise sub-account when [company]),
 * granted permissions, uploads to the stand-in.
 */
class CertFixture(company: Boolean = false) {
    val state get() = Backend.state
    val app get() = RuntimeEnvironment.getApplication()
    val user: User

    init {
        val storage = Backend.standIn.storage.url + "/"
        listOf("ossHangzhou", "ossShenzhen", "obsEast", "obsSouth", "obsNorth").forEach { AppConfig.hosts[it] = storage }
        ConfigHelper.initialize(app)
        // the application chose its storage before the stand-in was up: the same choice again, now pointed at it
        val factory = HuaweiOssFactory()
        OssFactory.getInstance().setFileUploadFactory(factory)
        OssFactory.getInstance().cancel()
        // The client is created off the main thread, and an upload made before it is set would
        // find it null.
        val client = HuaweiOssFactory::class.java.getDeclaredField("oss").apply { isAccessible = true }
        await { client.get(factory) != null }
        // "139" plus eight random digits gives an 11-digit phone such as 13912345678, so fixtures
        // in one test register different numbers. A repeat is unlikely but not ruled out.
        val phone = "139" + Random.nextInt(10_000_000, 99_999_999)
        val personal = state.accounts.register(phone, "secret").users.first()
        // The company user is a second role on the same phone, and its session is the one signed
        // in.
        user = if (company) state.accounts.addCompanyRole(phone, "示例科技有限公司") else personal
        val session = state.accounts.signIn(user)
        AccountHelper.saveUser(UserModel().apply { token = session["token"] as String; userId = user.userId })
        // Permissions are granted ahead so the camera and album open without a prompt.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * setup() takes the activity through create, start and resume.
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The account tab, its certification state loaded. */
    fun accountTab(): AccountFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = AccountFragment().also { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        // The certification state arrives asynchronously, and the label stays empty until then.
        await { tab.binding.tvAuth.text.isNotEmpty() }
        return tab
    }

    /** The screen [from] started last (for a result or not). */
    fun started(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /** Runs the main looper until [done] holds (server calls and uploads finish on other threads). */
    fun await(done: () -> Boolean) {
        // The limit is 60 s; each pass runs what other threads posted to the main looper.
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A new picture [name] put in the Pictures folder is tapped in the album [from] opened; waits for its upload to end. */
    fun pick(from: Activity, name: String) {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // Random bytes make this upload recognisable by its content in storage.
        val bytes = Random.nextBytes(2_000)
        // The nanoTime prefix keeps names unique across picks, so exactly one album cell matches
        // the path.
        val file = File(pictures, "${System.nanoTime()}-$name").apply { writeBytes(bytes) }
        val picker = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val album = Robolectric.buildActivity(Class.forName(picker.component!!.className) as Class<Activity>, picker).setup().get()
        val cells = ArrayList<View>()
        // Cells are found by a content description equal to the file path; single() fails if none
        // or several match.
        album.window.decorView.findViewsWithText(cells, file.path, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        cells.single().performClick()
        // stored, and the screen told (its loading dialog hidden again); the upload posts its start before it stores,
        // so the looper runs what is posted before the dialog is looked at
        await {
            shadowOf(Looper.getMainLooper()).idle()
            state.files.values.any { it.contentEquals(bytes) } && ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing }
        }
    }

    /**
     * Keys are compared after their first '/', so "x/a.jpg" matches "a.jpg"; the result is null
     * when nothing matches.
     */
    fun stored(key: String?): ByteArray? = state.files.entries.firstOrNull { it.key.substringAfter('/') == key }?.value
}
