/*
 * Checks the home tab's gates before capture. Video with enough free space opens the tips screen,
 * and too little space for screen recording brings a warning. A denied permission and a user who
 * is not certified each get a dialog, and a user with KOL status reaches the KOL screen. Each test
 * builds its own CaptureFixture with the free space or auth map it needs. home waits until the
 * presenter's authModel is loaded before any click.
 */
package com.solsavio.home.fragment

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.solsavio.common.R
import com.solsavio.home.CaptureFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The home tab's capture gate and KOL entry, the fragment hosted in a plain activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFragmentTest {
    /**
     * Nullable because each test builds its fixture with its own arguments inside home; tearDown
     * stops whichever was set.
     */
    private var fixture: CaptureFixture? = null

    @After
    fun tearDown() = fixture!!.stop()

    private fun home(f: CaptureFixture): Pair<FragmentActivity, HomeFragment> {
        fixture = f
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        f.await { fragment.presenterAuth() != null }
        return activity to fragment
    }

    private fun HomeFragment.presenterAuth() =
        HomeFragment::class.java.getDeclaredField("presenter\$delegate").apply { isAccessible = true }
            .get(this).let { (it as Lazy<*>).value as contract.HomeContract.Presenter }.authModel

    private fun dialogText() = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tv_dialog_container).text.toString()

    @Test
    fun videoWithSpaceOpensTheTipsScreen() {
        // 6000 MB free, above the 5G limit the warning names.
        val (activity, fragment) = home(CaptureFixture(freeMb = 6000))
        fragment.binding.llVideo.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.solsavio.home.activity.TipsActivity", started.component?.className)
        assertEquals("2", started.getStringExtra("requestId"))
    }

    @Test
    fun tooLittleSpaceForScreenRecordingWarns() {
        // 4000 MB free, below the 5G limit, so the dialog appears and no activity starts.
        val (activity, fragment) = home(CaptureFixture(freeMb = 4000))
        fragment.binding.llScreen.performClick()
        assertEquals("当前手机存储空间不足5G，请释放手机存储空间后再进行操作。", dialogText())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aDeniedPermissionAsksToOpenTheSettings() {
        val (activity, fragment) = home(CaptureFixture())
        // Denied after the fixture granted everything, so only the microphone is missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO)
        fragment.binding.llAudio.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // Answers the last permission request with every permission denied.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("取证需要相机、麦克风、存储和定位权限，请在设置中授权后再试", dialogText())
    }

    @Test
    fun anUncertifiedUserIsSentToCertificationNotChainEvidence() {
        // realStatus 0 instead of the fixture's default 3.
        val (activity, fragment) = home(CaptureFixture(auth = mapOf("realStatus" to 0)))
        fragment.binding.llChainFile.performClick()
        assertEquals("您还未实名，系统无法绑定存证主体，暂不能使用存证功能。", dialogText())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aKolIsLetIntoTheKolScreen() {
        val (activity, fragment) = home(CaptureFixture(auth = mapOf("realStatus" to 3, "kolStatus" to 2)))
        fragment.binding.rlKol.performClick()
        val shadow = shadowOf(activity)
        // The KOL screen is started later, after asynchronous work, so the test polls for it.
        fixture!!.await { shadow.peekNextStartedActivity() != null }
        assertEquals("com.solsavio.account.activity.KolActivity", shadow.nextStartedActivity.component?.className)
    }
}
