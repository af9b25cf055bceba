/*
 * Runs the submit screens against Backend's server state. Each test builds a FileInfoModel over a
 * random file and opens a submit activity with it as bundleBean on a faked cellular network. It
 * then submits and polls the server's attestation records and stored files. Photos, audio and
 * screen recordings must be stored byte for byte under their own hash. A video with screenshots
 * must arrive as one zip. A missing label, a missing file or an unreadable screenshot must end in
 * the given toast. RxBus actions are collected throughout.
 */
package com.solsavio.evidence.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.solsavio.base.utils.AppConfig
import com.solsavio.evidence.R
import com.solsavio.common.bus.RxBus
import com.solsavio.common.imageloader.album.MediaBean
import com.solsavio.common.model.FileInfoModel
import com.solsavio.common.model.UserModel
import com.solsavio.common.utils.file.FileHashUtil
import com.solsavio.common.utils.file.oss.HuaweiOssFactory
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.helper.AccountHelper
import com.solsavio.common.utils.helper.ConfigHelper
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import server.Backend
import java.io.File
import java.util.zip.ZipInputStream
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class EvidenceSubmitActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = Backend.state
    /**
     * Every RxBus action seen since this test began; the first test clears it between file types.
     */
    private val events = mutableListOf<String>()
    /**
     * Subscribed at construction, so each JUnit test instance collects only its own events until
     * tearDown disposes it.
     */
    private val subscription = RxBus.getInstance().subscribe { events += it.action }

    @Before
    fun setUp() {
        val storage = Backend.standIn.storage.url + "/"
        // Every storage host key is pointed at the same URL, so whichever one the app uses,
        // uploads land in Backend's file map.
        listOf("ossHangzhou", "ossShenzhen", "obsEast", "obsSouth", "obsNorth").forEach { AppConfig.hosts[it] = storage }
        // Initialized before any flag such as keyNoRemindUseWifi is read or written.
        ConfigHelper.initialize(app)
        // the application chose its storage before the stand-in was up: the same choice again, now pointed at it
        val factory = HuaweiOssFactory()
        OssFactory.getInstance().setFileUploadFactory(factory)
        OssFactory.getInstance().cancel()
        // The factory's client appears later, so its private oss field is read by reflection and
        // polled until set; submitting starts only once the client exists.
        val client = HuaweiOssFactory::class.java.getDeclaredField("oss").apply { isAccessible = true }
        await { client.get(factory) != null }
        // The random eight-digit suffix gives each test its own account. Its first user is signed
        // in, and that session's token and the user id go into AccountHelper.
        val user = state.accounts.register("139" + Random.nextInt(10_000_000, 99_999_999), "secret").users.first()
        val session = state.accounts.signIn(user)
        AccountHelper.setUser(UserModel().apply { token = session["token"] as String; userId = user.userId })
    }

    @After
    fun tearDown() = subscription.dispose()

    @Test
    fun photoAudioAndScreenRecordingAreAttestedUploadedAndTold() {
        // Photo, audio and screen recording, each taken through the whole submit-then-upload path
        // on its own activity.
        for ((type, name) in listOf("1" to "p.jpg", "3" to "a.mp3", "4" to "s.mp4")) {
            val model = evidence(type, name, "现场")
            val bytes = File(model.sourcePath!!).readBytes()
            val activity = open(EvidenceSubmitActivity::class.java, model)
            submit(activity, model)
            // The record is found by the hash of the source file computed after submitting, so for
            // these three types the source file is still on disk here.
            val record = awaitUploaded(FileHashUtil.hash(File(model.sourcePath!!)))
            assertEquals(type, record["evidenceType"])
            assertArrayEquals(bytes, stored(record["ossUrl"] as String))
            // Each upload must post APP_EVIDENCE_CURRENT; clearing afterwards makes the next type
            // prove its own.
            assertTrue(events.contains("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT"))
            events.clear()
        }
        // Only the screen recording meets the Wi-Fi warning in this loop, and submit() ticked its
        // don't-remind box.
        assertTrue(ConfigHelper.getBoolean("keyNoRemindUseWifi"))
    }

    @Test
    fun videoWithTwoScreenshotsIsZippedAttestedAndUploaded() {
        val model = evidence("2", "v.mp4", "录像取证")
        val video = File(model.sourcePath!!).readBytes()
        // Two screenshots of random bytes. Their contents are kept as lists because List equality
        // compares values, while ByteArray equality compares references.
        val shots = (0..1).map { File(app.filesDir, "shot$it.png").apply { writeBytes(Random.nextBytes(2_000)) } }
        val shotBytes = shots.map { it.readBytes().toList() }
        val activity = open(NewEvidenceSubmitActivity::class.java, model)
        activity.addAlbumPaths(shots.map { MediaBean(it.path) }.toMutableList())
        activity.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        submit(activity, model)

        // No hash is known beforehand because the zip is built during submit, so the record is
        // found by label alone: the latest one with an ossUrl.
        val record = awaitUploaded(null, "录像取证")
        val zip = stored(record["ossUrl"] as String)!!
        // The record's fileHash must equal the hash of the zip as stored; the bytes go through a
        // file because FileHashUtil hashes files.
        assertEquals(FileHashUtil.hash(File(app.filesDir, "uploaded.zip").apply { writeBytes(zip) }), record["fileHash"])
        // the zip holds the video and its screenshots
        val source = File(model.sourcePath!!)
        // Maps every zip entry name to its bytes; generateSequence stops at the first null
        // nextEntry.
        val held = ZipInputStream(zip.inputStream()).use { z -> generateSequence { z.nextEntry }.associate { it.name to z.readBytes().toList() } }
        // Screenshots are named after the video in the order added: for a source 123_v.mp4 they
        // are image/123_v_00.png and image/123_v_01.png. The video sits at video/123_v.mp4, and
        // the zip must hold nothing else.
        val shotNames = shotBytes.indices.map { "image/${source.nameWithoutExtension}_0$it.png" }
        assertEquals(shotNames.zip(shotBytes).toMap() + ("video/${source.name}" to video.toList()), held)
        assertFalse(File(model.sourcePath!!).exists())
        assertTrue(events.contains("com.sqkj.sxevidence.APP_EVIDENCE_CURRENT"))
    }

    @Test
    fun emptyLabelOrMissingFileEndsInTheServersMessage() {
        // Deleting the file after building the model leaves a record with a path but nothing to
        // hash.
        val missing = evidence("3", "gone.mp3", "现场").also { File(it.sourcePath!!).delete() }
        // An empty label and a missing file, each paired with the server's missing-parameter
        // message. Neither a photo nor audio meets the Wi-Fi dialog, so a plain click submits.
        for ((model, message) in listOf(evidence("1", "e.jpg", "") to "缺少参数：fileLabel", missing to "缺少参数：fileHash")) {
            val count = state.attestations.size
            val activity = open(EvidenceSubmitActivity::class.java, model)
            activity.findViewById<TextView>(R.id.btn_submit).performClick()
            await { ShadowToast.getTextOfLatestToast() == message }
            // A refused submit adds no attestation and leaves the form open.
            assertEquals(count, state.attestations.size)
            assertFalse(activity.isFinishing)
        }
        // Pins FileHashUtil to a fixed hex digest of the three bytes abc, so any change of
        // algorithm or output encoding fails here.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
            FileHashUtil.hash(File(app.filesDir, "abc").apply { writeText("abc") }))
    }

    /** A picture the media store lists but no longer hands over. */
    class UnreadableShots : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers any query with one row: the mime_type column says image/png and every other
         * column holds 1. No openFile is overridden, so reading the picture's content fails.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { addRow(projection!!.map { if (it == "mime_type") "image/png" else "1" }) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun aScreenshotThatCannotBeReadEndsInTheZipMessage() {
        Robolectric.setupContentProvider(UnreadableShots::class.java, "shots")
        val model = evidence("2", "v.mp4", "录像取证")
        val activity = open(EvidenceSubmitActivity::class.java, model)
        // The bean carries both a file path and the provider's Uri; building the zip fails on
        // reading it.
        activity.addAlbumPaths(mutableListOf(MediaBean("/sdcard/Pictures/Screenshots/s.png", Uri.parse("content://shots/1"))))
        submit(activity, model)
        await { ShadowToast.getTextOfLatestToast() == "打包生成压缩文件异常,请重新取证" }
        // Unlike a refused submit, this failure closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun screenRecordingWithNoReadableFirstFrameOpensItsSubmitScreen() {
        val model = evidence("4", "s.mp4", "录屏取证")
        // Opened with the page type the test name ties to a screen recording. The file is random
        // bytes with no readable frame, yet the screen still shows ll_show and stays open.
        val activity = open(EvidenceSubmitActivity::class.java, model, "/home/ShotScreenActivity")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_show).visibility)
        assertFalse(activity.isFinishing)
    }

    /**
     * Times span the last five seconds with timerCount 5. A nanoTime prefix keeps equal names
     * apart, and 50,000 random bytes give every file its own hash.
     */
    private fun evidence(type: String, name: String, label: String) = FileInfoModel().apply {
        fileType = type
        this.label = label
        startTime = System.currentTimeMillis() - 5_000
        endTime = System.currentTimeMillis()
        timerCount = 5
        sourcePath = File(app.filesDir, "${System.nanoTime()}_$name").apply { writeBytes(Random.nextBytes(50_000)) }.path
    }

    /** Opened as the capture screens open it: the FileInfoModel as the page's bundleBean. */
    private fun <T : Activity> open(type: Class<T>, model: FileInfoModel, pageType: String? = null): T {
        // Every open reports the active network as cellular, which is what makes videos and screen
        // recordings meet the Wi-Fi warning in submit().
        val cellular = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) }
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, cellular)
        // pageType may be null; requestCode is passed as the capture screens pass it.
        return Robolectric.buildActivity(type, Intent(app, type).putExtra("bundleBean", model).putExtra("pageType", pageType).putExtra("requestCode", 10000)).setup().get()
    }

    /** Submits; a recording on mobile data first meets the Wi-Fi warning: "don't remind" ticked, then confirmed. */
    private fun submit(activity: Activity, model: FileInfoModel) {
        // Worked out before the click. A warning comes only while don't-remind is unset and the
        // model is a video or screen recording; once ticked, later submits skip it.
        val warned = !ConfigHelper.getBoolean("keyNoRemindUseWifi") && (model.isVideo() || model.isScreenRecord())
        activity.findViewById<TextView>(R.id.btn_submit).performClick()
        if (!warned) return
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<CheckBox>(R.id.cb).isChecked = true
        dialog.findViewById<TextView>(R.id.tv_dialog_sure).performClick()
    }

    /**
     * Polls for the latest attestation that matches the hash and label and already carries an
     * ossUrl; a null hash or label matches any record.
     */
    private fun awaitUploaded(hash: String?, label: String? = null): Map<String, Any?> {
        var record: Map<String, Any?>? = null
        await {
            record = state.attestations.values.lastOrNull { (hash == null || it["fileHash"] == hash) && (label == null || it["fileLabel"] == label) && it["ossUrl"] != null }
            record != null
        }
        return record!!
    }

    /**
     * Stored keys carry a prefix up to the first '/', so only the rest is compared with the
     * record's ossUrl: the key a/b/c matches ossUrl b/c.
     */
    private fun stored(key: String): ByteArray? = state.files.entries.firstOrNull { it.key.substringAfter('/') == key }?.value

    /**
     * Runs main-looper tasks every 20 ms until done() holds and fails with timed out after 20
     * seconds; background work advances in real time between checks.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
