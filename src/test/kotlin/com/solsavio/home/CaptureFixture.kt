package com.solsavio.home

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.model.UserModel
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.home.activity.TipsActivity
import com.solsavio.home.databinding.FragmentHomeBinding
import com.solsavio.home.fragment.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import server.StandIn
import java.io.File
import java.nio.file.Files

/**
 * The capture jobs' world: the backend stand-in, a signed-in session, the stand-in location, granted permissions,
 * an evidence folder with [freeMb] MB free; and the camera, played by the test (CameraView's engine can't open here).
 */
class CaptureFixture(freeMb: Int = 6000, auth: Map<String, Any?> = mapOf("realStatus" to 3)) {
    val standIn = StandIn()
    /**
     * A fresh folder for each fixture, so files never carry over between tests.
     */
    val dir: File = Files.createTempDirectory("capture").toFile()

    init {
        standIn.start()
        AppConfig.baseUrl = standIn.baseUrl
        AppConfig.appDir = dir.absolutePath
        AppConfig.classicMode = true
        ConfigHelper.initialize(RuntimeEnvironment.getApplication())
        val user = standIn.state.accounts.register("13800000001", "secret").users.first()
        standIn.state.home.auth[user.userId] = auth.toMutableMap()
        val session = standIn.state.accounts.signIn(user)
        AccountHelper.setUser(UserModel().apply { token = session["token"] as String; userId = user.userId })
        System.setProperty("amap.latitude", "30.25")
        System.setProperty("amap.longitude", "120.15")
        System.setProperty("amap.address", "浙江省杭州市西湖区")
        // ShadowStatFs blocks are 4096 bytes, so 256 blocks make one MB. The default 6000 MB is
        // 1,536,000 blocks.
        ShadowStatFs.registerStats(dir, freeMb * 256, freeMb * 256, freeMb * 256)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    fun stop() {
        standIn.stop()
        // Reset so the registered stats don't leak into the next test.
        ShadowStatFs.reset()
    }

    /** Runs the main looper until [done] holds (server calls and file writes finish on other threads). */
    fun await(done: () -> Boolean) {
        // A 10 s deadline. After that check throws IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep gives the worker threads time between looper runs.
            Thread.sleep(20)
        }
    }

    /** Picks [choice] on the home tab and goes on through the tips screen: the capture screen it opens. */
    fun <T : Activity> fromHome(choice: (FragmentHomeBinding) -> View, screen: Class<T>): T {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        choice(home.binding).performClick()
        // The tips screen is built from the intent the home fragment started.
        val tips = Robolectric.buildActivity(TipsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        tips.binding.btnSubmit.performClick()
        val next = shadowOf(tips).nextStartedActivity
        // Fails with the component actually opened if it isn't [screen].
        check(next.component?.className == screen.name) { "opened ${next.component}" }
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    /**
     * CameraView's private callbacks object. Throws if it is null.
     */
    private fun callbacks(view: CameraView): Any =
        CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(view)!!

    private fun dispatch(view: CameraView, name: String, vararg args: Any) {
        val target = callbacks(view)
        // Takes the first declared method with that name, so an overload could be picked instead.
        target.javaClass.declaredMethods.first { it.name == name }.apply { isAccessible = true }.invoke(target, *args)
    }

    /**
     * The result stubs have non-public no-argument constructors, hence reflection.
     */
    private fun <T> stub(type: Class<T>): T = type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    /** The camera takes a picture: JPEG bytes handed to CameraView's listeners. */
    fun takePicture(view: CameraView, jpeg: ByteArray) {
        val stub = stub(PictureResult.Stub::class.java).apply { data = jpeg }
        dispatch(view, "dispatchOnPictureTaken", stub)
    }

    /** The camera starts recording into [file]. */
    fun startVideo(view: CameraView, file: File, bytes: ByteArray) {
        // Written before the start is dispatched, so the file holds the bytes when the recording
        // ends.
        file.writeBytes(bytes)
        dispatch(view, "dispatchOnVideoRecordingStart")
    }

    /** The camera ends the recording of [file]. */
    fun endVideo(view: CameraView, file: File) {
        val stub = stub(VideoResult.Stub::class.java).also { it.file = file }
        dispatch(view, "dispatchOnVideoTaken", stub)
    }
}
