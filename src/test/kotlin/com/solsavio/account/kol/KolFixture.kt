/*
 * Sets up a signed-in user with a certification record and a chosen KOL status, with every storage
 * host pointed at the backend's storage. Tests call useStorage before uploading, then call pick to
 * answer the album picker a screen opened. stored lists the keys that reached storage. await
 * drives the main looper while requests and uploads finish on other threads. open builds screens
 * against the fixture's application.
 */
package com.solsavio.account.kol

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.model.UserModel
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.file.oss.OssStrategyLocal
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import com.yanzhenjie.album.AlbumScreen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Backend
import server.User
import java.io.File
import kotlin.random.Random

/** The KOL jobs' world: the backend stand-in, a signed-in certified user (KOL by [kolStatus]), uploads to its storage. */
class KolFixture(kolStatus: Int = 2) {
    val state get() = Backend.state
    val app = RuntimeEnvironment.getApplication()
    val user: User

    init {
        ConfigHelper.initialize(app)
        val storage = Backend.standIn.storage.url + "/"
        // Every storage region resolves to the same URL, so whichever region the app picks ends at
        // the backend.
        listOf("ossHangzhou", "ossShenzhen", "obsEast", "obsSouth", "obsNorth").forEach { AppConfig.hosts[it] = storage }
        // nextId keeps the numbers distinct: with id 5, 10_000_005 gives "13910000005".
        // takeLast(8) keeps the result at 11 digits even once the sum grows past eight digits.
        val phone = "139" + (10_000_000 + state.nextId()).toString().takeLast(8)
        user = state.accounts.register(phone, "secret").users.first()
        // Written before sign-in, so the first status request already sees a certified user with
        // this kolStatus.
        state.home.auth[user.userId] = mutableMapOf("realStatus" to 3, "kolStatus" to kolStatus)
        val session = state.accounts.signIn(user)
        AccountHelper.setUser(UserModel().apply { token = session["token"] as String; userId = user.userId })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun await(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            // Fails with the label, e.g. "timed out: uploaded", instead of hanging.
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more pass after the condition holds, so work posted alongside it runs before the
        // test's assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    /** Uploads go to the stand-in's storage. */
    fun useStorage() {
        val factory = OssStrategyLocal()
        OssFactory.getInstance().setFileUploadFactory(factory)
        OssFactory.getInstance().cancel()
        // The client field is filled in asynchronously. first throws if no field of that name
        // exists.
        val field = factory.javaClass.declaredFields.first { it.name == "transferUtility" }.apply { isAccessible = true }
        await("storage client") { field.get(factory) != null }
    }

    /** In the album picker [from] opened, the user taps picture [name] (put in the Pictures folder); its path. */
    fun pick(from: Activity, name: String): String {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val file = File(pictures, name).apply { writeBytes(Random.nextBytes(2_000)) }
        // Peeking leaves the started picker intent in the queue.
        await("album") { shadowOf(from).peekNextStartedActivity() != null }
        AlbumScreen(from).tap(file)
        return file.path
    }

    /** The object keys the stand-in's storage holds. */
    fun stored(): Set<String> = state.files.keys.map { it.substringAfter('/') }.toSet()

    /**
     * Takes the intent off the queue, so a second call returns the screen started after it, or
     * null.
     */
    fun nextStarted(from: Activity): Intent? = shadowOf(from).nextStartedActivity
}
