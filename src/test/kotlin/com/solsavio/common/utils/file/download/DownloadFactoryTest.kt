/*
 * Runs DownloadFactory against a local HTTP server that serves 50,000 fixed bytes at one path, and
 * records every callback the download makes. await polls until onFinish arrives, idling the main
 * looper between polls so that callbacks posted there run. The success test checks the callback
 * order, the saved path and bytes, and that progress climbs to 100. The failure test checks the
 * order for a missing file, that the error is a retrofit HttpException, and that no file is left
 * behind.
 */
package com.solsavio.common.utils.file.download

import android.app.Application
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadFactoryTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val content = ByteArray(50000) { (it % 97).toByte() }
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // Port 0 lets the system choose a free port, which the tests read back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/files/a.apk") { exchange ->
            exchange.sendResponseHeaders(200, content.size.toLong())
            exchange.responseBody.use { it.write(content) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    private class Recorder : DownloadCallback() {
        val events = mutableListOf<String>()
        val progress = mutableListOf<Int>()
        var path: String? = null
        var error: Throwable? = null

        override fun onStart() { events += "start" }
        override fun onStop() { events += "stop" }
        override fun onProgress(progress: Int) { this.progress += progress }
        override fun onSuccess(path: String?) { events += "success"; this.path = path }
        override fun onFailed(e: Throwable?) { events += "failed"; error = e }
        override fun onComplete() { events += "complete" }
        override fun onFinish() { events += "finish" }
    }

    /**
     * Gives up quietly after ten seconds; a missing finish then shows up in the event assertions.
     */
    private fun await(recorder: Recorder) {
        val end = System.currentTimeMillis() + 10000
        while ("finish" !in recorder.events && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun writesTheFileAndReportsProgress() {
        val dir = folder.root.absolutePath + "/安装包"
        val recorder = Recorder()
        DownloadFactory.getInstance().download("http://127.0.0.1:${server.address.port}/files/a.apk", dir, "尚存_1.0.apk", recorder)
        await(recorder)

        assertEquals(listOf("start", "stop", "success", "complete", "finish"), recorder.events)
        assertEquals("$dir/尚存_1.0.apk", recorder.path)
        assertArrayEquals(content, java.io.File(recorder.path!!).readBytes())
        assertEquals(100, recorder.progress.last())
        // Sorting must leave the list unchanged, so reported progress never goes down.
        assertEquals(recorder.progress.sorted(), recorder.progress)
        assertTrue(recorder.progress.size > 2)
    }

    @Test
    fun reportsFailureWhenTheServerHasNoSuchFile() {
        val recorder = Recorder()
        DownloadFactory.instance().download("http://127.0.0.1:${server.address.port}/files/none.apk", folder.root.absolutePath, "b.apk", recorder)
        await(recorder)

        assertEquals(listOf("start", "failed", "complete", "finish"), recorder.events)
        assertTrue(recorder.error is retrofit2.HttpException)
        // The path matches no context, so the server answers with an error status and nothing is
        // saved under the target name.
        assertFalse(java.io.File(folder.root, "b.apk").exists())
    }
}
