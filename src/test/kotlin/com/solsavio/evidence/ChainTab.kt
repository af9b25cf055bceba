package com.solsavio.evidence

import android.content.Intent
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.model.ChainFile
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.answerOf
import java.security.MessageDigest

/** Blockchain and online evidence for the tests: records made through the app's own calls, and a detail page's intent. */
object ChainTab {
    private val state get() = EvidenceTab.state

    /**
     * Lower-case hex with two digits per byte, so a SHA-256 digest gives 64 characters.
     */
    fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    /** Files uploaded to the stand-in's storage and submitted as one file evidence, paid from the balance; its number. */
    fun submitFiles(label: String, vararg files: Pair<String, ByteArray>): String {
        // Each file is stored under its own nextId() folder, so two files with the same name never
        // overwrite each other's bytes.
        val list = files.map { (name, bytes) ->
            val key = "chain/${state.nextId()}/$name"
            state.files["evidence-bucket/$key"] = bytes
            ChainFile("/sdcard/$name", 1, key, sha256(bytes), bytes.size.toString())
        }
        val body = HttpParams().appendAny("label", label).appendAny("fileHashList", list).appendAny("payChannel", "2").paramsAny()
        return answerOf(EvidenceSubscribe.submitChainFiles(body)).data.toString()
    }

    /** A name and its hash submitted as hash evidence, paid from the balance; its number. */
    fun submitHash(label: String, name: String, hash: String): String {
        val body = HttpParams().appendAny("label", label).appendAny("fileHash", hashMapOf(hash to name)).appendAny("payChannel", "2").paramsAny()
        return answerOf(EvidenceSubscribe.submitChainHash(body)).data.toString()
    }

    /** The detail page's intent for record [no], as the lists open it. */
    fun detail(no: String, type: String?): Intent {
        // A null [type] is sent as an empty string.
        val model = answerOf(EvidenceSubscribe.getAccessDetail(mapOf("ano" to no, "haveHtml" to false, "type" to (type ?: "")))).data!!
        // The detail screens take the model itself from the "bundleBean" extra.
        return Intent().putExtra("bundleBean", model as AccessDetailModel)
    }

    fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
    )
}
