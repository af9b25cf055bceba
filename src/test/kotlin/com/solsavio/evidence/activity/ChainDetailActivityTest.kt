/*
 * Opens the chain record detail page for a two-file evidence and renames its label through the
 * edit dialog. It then downloads the certificate and the zip, and checks that a hash evidence
 * hides the load and share actions. Each action is awaited on the backend state or on the written
 * file.
 */
package com.solsavio.evidence.activity

import android.view.View
import android.widget.EditText
import com.solsavio.base.utils.AppConfig
import com.solsavio.evidence.ChainTab
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class ChainDetailActivityTest {

    @Test
    fun editsTheLabelAndGetsTheCertificateAndTheZip() {
        // A balance of 10 pays for the file submission below.
        val user = EvidenceTab.signIn(balance = 10)
        ChainTab.grantStorage()
        val no = ChainTab.submitFiles("旧标签", "甲.txt" to "甲的内容".toByteArray(), "乙.txt" to "乙的内容".toByteArray())
        val screen = Robolectric.buildActivity(ChainDetailActivity::class.java, ChainTab.detail(no, "0")).setup().get()
        // The name shows the first file and the count of files.
        assertEquals("甲.txt 等2个文件", screen.binding.tvName.text.toString())
        assertEquals("文件存证", screen.binding.tvEvidenceTypeName.text.toString())
        assertEquals(View.VISIBLE, screen.binding.llShare.visibility)

        screen.binding.ivEdit.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_input).setText("新标签")
        EvidenceTab.confirm(R.id.tv_dialog_sure)
        // Waits first for the stored label, then for the page to show it.
        EvidenceTab.await("label stored") { EvidenceTab.state.chain.records[no]!!["label"] == "新标签" }
        EvidenceTab.await("label shown") { screen.binding.tvLabel.text.toString() == "新标签" }

        val dir = AppConfig.appDir + "/证据文件/$user"
        screen.binding.llDownload.performClick()
        val pdf = File("$dir/保存的证书/$no.pdf")
        EvidenceTab.await("certificate") { pdf.exists() && pdf.length() > 0 }
        // A PDF file starts with %PDF, so this shows the certificate was written as a PDF.
        assertTrue(String(pdf.readBytes()).startsWith("%PDF"))

        screen.binding.llLoad.performClick()
        val zip = File("$dir/保存的压缩包/$no.zip")
        // The extra ZipFile open waits out a zip that exists but is still being written.
        EvidenceTab.await("zip") { zip.exists() && zip.length() > 0 && runCatching { ZipFile(zip).close() }.isSuccess }
        ZipFile(zip).use { z ->
            assertEquals("甲的内容", String(z.getInputStream(z.getEntry("甲.txt")).readBytes()))
            // The zip's hash file lists the second file's SHA-256, not only the first's.
            assertTrue(String(z.getInputStream(z.getEntry("哈希.txt")).readBytes()).contains(ChainTab.sha256("乙的内容".toByteArray())))
        }

        // a hash evidence has no file to view or share
        val hash = Robolectric.buildActivity(ChainDetailActivity::class.java, ChainTab.detail(ChainTab.submitHash("合同", "合同.pdf", "ab12".repeat(16)), "0")).setup().get()
        assertEquals(listOf(View.GONE, View.GONE), listOf(hash.binding.llLoad.visibility, hash.binding.llShare.visibility))
    }
}
