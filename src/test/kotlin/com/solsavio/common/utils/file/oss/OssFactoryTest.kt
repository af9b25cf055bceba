/*
 * Exercises OssFactory's upload paths with the aliyun, Huawei and local FileUploadFactory against
 * Backend.standIn's storage. setUp points each OSS and OBS host in AppConfig.hosts at that storage
 * and saves user u1. use() installs a factory, cancels earlier work, and waits by reflection until
 * the factory's client field is set. Uploads then run off the test thread, and await polls
 * Backend.state while idling the main looper. Results are read from Backend.state's attestations
 * and files and from OssHelper's record for the source path.
 */
package com.solsavio.common.utils.file.oss

import android.os.Environment
import android.os.Looper
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.Tuple2
import com.solsavio.common.model.UserModel
import com.solsavio.common.utils.helper.AccountHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Backend
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class OssFactoryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private val standIn get() = Backend.standIn

    @Before
    fun setUp() {
        val storage = standIn.storage.url + "/"
        listOf("ossHangzhou", "ossShenzhen", "obsEast", "obsSouth", "obsNorth").forEach { AppConfig.hosts[it] = storage }
        // u1 reappears as the prefix of directory upload keys checked below.
        AccountHelper.saveUser(UserModel().apply { userId = "u1"; token = "t" })
    }

    @Test
    fun aliyunUploadsEvidenceOnceAndToDirectory() = uploadsWholeFileOnce(OssFileUploadFactory())

    @Test
    fun huaweiUploadsEvidenceOnceAndToDirectory() = uploadsWholeFileOnce(HuaweiOssFactory())

    @Test
    fun localUploadsEvidenceOnceAndToDirectory() = uploadsWholeFileOnce(OssStrategyLocal())

    @Test
    fun refusedUploadEndsInErrorAndIncompleteRecord() {
        use(HuaweiOssFactory())
        // With the credentials cleared, the upload is expected to be refused. The attestation
        // should get an errorMessage, and the record should stay incomplete with nothing stored.
        standIn.state.credentials.clear()
        val file = newFile("refused.mp4")
        val attestation = attestation()
        OssFactory.lazyInstance().uploadFile(file.path, attestation, "2")
        await("attestation error") { standIn.state.attestations[attestation]?.get("errorMessage") != null }
        val record = OssHelper.queryBySourcePath(file.path)!!
        assertFalse(record.isComplete)
        assertNull(stored(record.objectName))

        // Cleared again before the directory upload, which must reach onComplete with an error and
        // no key.
        standIn.state.credentials.clear()
        val listener = Listener()
        OssFactory.instance().uploadToDirectory(file.path, OssHelper.createRecordPath(file.path), listener)
        await("listener done") { listener.done }
        assertNull(listener.key)
        assertTrue(listener.error != null)
    }

    @Test
    fun huaweiUploadWhoseCredentialRefreshFailsEndsInError() {
        val factory = HuaweiOssFactory()
        use(factory)
        // Waits until the factory reports no request in progress before the test starts its own.
        await("refresh done") { !factory.isRequesting() }
        val file = newFile("late.mp4")
        val attestation = attestation()
        // a credential refresh is under way when the upload starts, and its connection drops
        val sts = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val baseUrl = AppConfig.baseUrl
        // baseUrl points at that socket only while selectEndpoint and the upload start, and is
        // restored right after.
        AppConfig.baseUrl = "http://127.0.0.1:${sts.localPort}/"
        factory.selectEndpoint()
        Thread { sts.use { it.accept().use { Thread.sleep(500) } } }.start()
        OssFactory.getInstance().uploadFile(file.path, attestation, "2")
        AppConfig.baseUrl = baseUrl
        // Any entry on the attestation means the backend was told something; the next line
        // requires that it be an errorMessage.
        await("attestation told") { standIn.state.attestations[attestation]!!.isNotEmpty() }
        assertTrue(standIn.state.attestations[attestation]!!["errorMessage"] != null)
        assertFalse(OssHelper.queryBySourcePath(file.path)!!.isComplete)
    }

    @Test
    fun huaweiDirectoryUploadAfterThePauseEndsInError() {
        val factory = HuaweiOssFactory()
        use(factory)
        // pause() is expected to drop the Huawei client; the test reads the private oss field
        // until it is null.
        OssFactory.getInstance().pause()
        val client = HuaweiOssFactory::class.java.getDeclaredField("oss").apply { isAccessible = true }
        await("client closed") { client.get(factory) == null }
        val file = newFile("paused.jpg")
        val listener = Listener()
        OssFactory.getInstance().uploadToDirectory(file.path, OssHelper.createRecordPath(file.path), listener)
        await("listener done") { listener.done }
        assertTrue(listener.error != null)
    }

    @Test
    fun aliyunDirectoryUploadBeforeItsClientEndsInError() {
        // No use() call here, so the directory upload is started without waiting for the aliyun
        // client.
        OssFactory.getInstance().setFileUploadFactory(OssFileUploadFactory())
        val file = newFile("early.jpg")
        val listener = Listener()
        OssFactory.getInstance().uploadToDirectory(file.path, OssHelper.createRecordPath(file.path), listener)
        await("listener done") { listener.done }
        assertTrue(listener.error != null)
    }

    @Test
    fun aVideoKeptInThePublicFolderIsFoundThere() {
        val video = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "尚存/Video/v.mp4")
            .apply { parentFile!!.mkdirs(); writeBytes(Random.nextBytes(1_000)) }
        // getEvidencePath with type "2" finds the video in the 尚存/Video folder under the public
        // Pictures directory.
        assertEquals(video.path, OssHelper.getEvidencePath("2", "v.mp4"))
    }

    @Test
    fun huaweiUploadsAnEmptyFileToDirectory() {
        use(HuaweiOssFactory())
        // A zero-byte file must still upload and be stored as an empty object.
        val file = File(app.filesDir, "empty.txt").apply { writeBytes(ByteArray(0)) }
        val listener = Listener()
        OssFactory.getInstance().uploadToDirectory(file.path, OssHelper.createRecordPath(file.path), listener)
        await("listener done") { listener.done }
        assertArrayEquals(ByteArray(0), stored(listener.key!!))
    }

    private fun uploadsWholeFileOnce(factory: FileUploadFactory) {
        use(factory)
        val file = newFile("photo.jpg")
        val attestation = attestation()
        val progress = mutableListOf<Any?>()
        val subscription = RxBus.getInstance().subscribe {
            // Keeps only progress events for this attestation; the event value is a Tuple2 of
            // attestation id and progress.
            if (it.action == "com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_PROGRESS" && (it.value as Tuple2).getFirst() == attestation) {
                progress += (it.value as Tuple2).getSecond()
            }
        }
        OssFactory.getInstanceLazy().uploadFile(file.path, attestation, "1", isZipFile = false)
        await("attestation updated") { standIn.state.attestations[attestation]?.get("ossUrl") != null }
        val record = OssHelper.queryBySourcePath(file.path)!!
        assertTrue(record.isComplete)
        assertEquals(record.ossUrl, standIn.state.attestations[attestation]!!["ossUrl"])
        assertArrayEquals(file.readBytes(), stored(record.ossUrl))
        await("progress reaches 100") { 100 in progress }
        subscription.dispose()

        // Already complete: not sent again, the server is told again
        standIn.state.files.keys.removeAll { it.substringAfter('/') == record.ossUrl }
        standIn.state.attestations[attestation]!!.remove("ossUrl")
        OssFactory.getInstance().uploadFile(file.path, attestation, "1")
        await("attestation updated again") { standIn.state.attestations[attestation]?.get("ossUrl") != null }
        assertNull(stored(record.ossUrl))

        val listener = Listener()
        OssFactory.instanceLazy.uploadToDirectory(file.path, OssHelper.createRecordPath(file.path), listener)
        await("listener done") { listener.done }
        // Directory keys start with app/file/android/ followed by the user id from setUp.
        assertTrue(listener.key!!.startsWith("app/file/android/u1_"))
        assertArrayEquals(file.readBytes(), stored(listener.key!!))
    }

    private fun use(factory: FileUploadFactory) {
        OssFactory.getInstance().setFileUploadFactory(factory)
        OssFactory.getInstance().cancel()
        // The client field is either oss or transferUtility, whichever the factory declares; !!
        // fails the test if it has neither.
        val field = factory.javaClass.declaredFields.firstOrNull { it.name == "oss" || it.name == "transferUtility" }!!
        field.isAccessible = true
        await("client ready") { field.get(factory) != null }
    }

    private fun newFile(name: String) = File(app.filesDir, name).apply { writeBytes(Random.nextBytes(300_000)) }

    /**
     * Takes the next id from Backend.state, registers an empty attestation named BQ plus that id,
     * and returns the name.
     */
    private fun attestation(): String = "BQ" + standIn.state.nextId().also { standIn.state.attestations["BQ$it"] = mutableMapOf() }

    /**
     * Stored keys carry a prefix up to the first slash, so only the part after it is compared;
     * returns null when nothing matches.
     */
    private fun stored(key: String): ByteArray? = standIn.state.files.entries.firstOrNull { it.key.substringAfter('/') == key }?.value

    /**
     * Unlike a quiet timeout, this throws with the given label after 30 seconds.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Records the onError text and the onSuccess key; onComplete sets done, which the tests await
     * as the end of a directory upload.
     */
    private class Listener : OssFactory.UploadListener {
        var key: String? = null
        var error: String? = null
        var done = false
        override fun onStart() {}
        override fun onLoading(progress: Int) {}
        override fun onError(result: String) { error = result }
        override fun onSuccess(objectKey: String) { key = objectKey }
        override fun onComplete() { done = true }
    }
}
