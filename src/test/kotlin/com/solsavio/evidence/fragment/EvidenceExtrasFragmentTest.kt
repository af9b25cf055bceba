/*
 * Checks the not-uploaded evidence list. leftBehind() submits an audio record as not uploaded and
 * writes random bytes to the recorder's file of the same name; stored() reads what storage holds
 * under the record's ossUrl. In the first test, hosting the fragment uploads the waiting file,
 * shows a dialog and posts progress up to 100. A record added after that load is listed as failed
 * until a click and a confirm upload it. The second test checks that the tab count includes a
 * record whose file is absent.
 */
package com.solsavio.evidence.fragment

import android.Manifest
import android.widget.TextView
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.bus.Tuple2
import com.solsavio.common.utils.file.oss.HuaweiOssFactory
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.R
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.media.utils.MediaFileUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Backend
import kotlin.random.Random

/** The not-uploaded list resumes an interrupted upload on its first load, and retries a failed one when asked. */
@RunWith(RobolectricTestRunner::class)
class EvidenceExtrasFragmentTest {
    private val state get() = EvidenceTab.state

    /** An audio capture's file (where the recorder writes it), submitted on the server but not uploaded; its bytes. */
    private fun leftBehind(): Pair<String, ByteArray> {
        val file = MediaFileUtil.createFile("3", "REC", "wav")
        // The record is submitted under the created file's name so the fragment can match it to
        // the local file; the bytes are written afterwards.
        val id = EvidenceTab.submit("3", "录音", "杭州", uploaded = false, fileName = file.name)
        val bytes = Random.nextBytes(30_000)
        file.writeBytes(bytes)
        return id to bytes
    }

    /**
     * Stored keys are matched without their prefix up to the first '/', as in the submit tests;
     * first() throws if nothing has been stored yet.
     */
    private fun stored(id: String) = state.files.entries.first { it.key.substringAfter('/') == state.attestations[id]!!["ossUrl"] }.value

    @Test
    fun resumesAnInterruptedUploadAndRetriesAFailedOne() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val storage = Backend.standIn.storage.url + "/"
        // Storage hosts and the Huawei client are set up as in the submit tests, and uploading
        // waits for the client to exist.
        listOf("obsEast", "obsSouth", "obsNorth").forEach { AppConfig.hosts[it] = storage }
        val factory = HuaweiOssFactory()
        OssFactory.getInstance().setFileUploadFactory(factory)
        OssFactory.getInstance().cancel()
        val client = HuaweiOssFactory::class.java.getDeclaredField("oss").apply { isAccessible = true }
        EvidenceTab.await("storage client") { client.get(factory) != null }
        val progress = mutableListOf<Any?>()
        // Progress events carry a Tuple2 of attestation id and percent.
        val subscription = RxBus.getInstance().subscribe { if (it.action.endsWith("EXTRAS_PROGRESS")) progress += it.serializable }
        EvidenceTab.signIn()
        // Left behind before the fragment is hosted, so its first load finds it.
        val (interrupted, bytes) = leftBehind()

        val fragment = EvidenceExtrasFragment().also { EvidenceTab.host(it) }
        EvidenceTab.await("resumed") { state.attestations[interrupted]!!["ossUrl"] != null }
        val told = ShadowDialog.getLatestDialog().findViewById<TextView>(com.solsavio.common.R.id.tv_dialog_container).text.toString()
        assertTrue(told, told.contains("系统已为您恢复了该部分证据的上传"))
        assertArrayEquals(bytes, stored(interrupted))
        // The resumed upload must report 100 percent for its own id.
        EvidenceTab.await("progress") { progress.any { (it as Tuple2).getFirst() == interrupted && it.getSecond() == 100 } }

        val (failed, again) = leftBehind()
        // The second record appears only after the first load. Posting EXTRAS_UPDATE reloads the
        // list, which shows it as failed instead of resuming it.
        RxBus.getInstance().post(RxEvent("com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_UPDATE"))
        @Suppress("UNCHECKED_CAST")
        val data = { (EvidenceTab.rows(fragment.binding.xrvEvidence) as BaseBindingAdapter<EvidenceModel, *>).data }
        // The resumed record has left the list, since it is uploaded.
        EvidenceTab.await("only the failed one left") { data().map { it.attestationId } == listOf(failed) }
        val row = EvidenceTab.row(fragment.binding.xrvEvidence, 0)
        assertEquals("上传失败", row.findViewById<TextView>(R.id.tv_type).text.toString())
        EvidenceTab.click(fragment.binding.xrvEvidence, 0)
        // Retrying needs the confirmation dialog after the row click.
        EvidenceTab.confirm()
        EvidenceTab.await("retried") { state.attestations[failed]!!["ossUrl"] != null }
        assertArrayEquals(again, stored(failed))
        // Once uploaded, the retried record leaves the list too.
        EvidenceTab.await("list emptied") { data().isEmpty() }
        assertTrue(progress.any { (it as Tuple2).getFirst() == failed })
        subscription.dispose()
    }

    @Test
    fun theTabCountsTheEvidenceNotUploading() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        EvidenceTab.signIn()
        EvidenceTab.submit("3", "录音", "杭州", uploaded = false) // its file isn't on this phone
        val counts = mutableListOf<Int>()
        // The count is read with -1 as the default, so an event without an int would not look like
        // a count of zero.
        val subscription = RxBus.getInstance().subscribe { if (it.action.endsWith("EXTRAS_UPLOAD")) counts += it.getInt(-1) }
        EvidenceExtrasFragment().also { EvidenceTab.host(it) }
        EvidenceTab.await("counted") { counts.isNotEmpty() }
        // The one record counts even though its file is absent.
        assertEquals(1, counts.last())
        subscription.dispose()
    }
}
