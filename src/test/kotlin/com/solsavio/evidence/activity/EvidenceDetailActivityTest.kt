/*
 * Opens an evidence detail page the way a list does, through the presenter's detail call, then
 * renames the label through the edit dialog and downloads the certificate. The intent that the
 * call starts is captured and used to build the page. Each change is awaited on the backend state
 * or on the written file.
 */
package com.solsavio.evidence.activity

import android.widget.EditText
import com.solsavio.base.utils.AppConfig
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.R
import com.solsavio.evidence.presenter.EvidenceOperationPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EvidenceDetailActivityTest {

    @Test
    fun editsTheLabelAndDownloadsTheCertificate() {
        val user = EvidenceTab.signIn(balance = 3)
        // The certificate is saved under this root, which is where the test reads it.
        AppConfig.rootPath = android.os.Environment.getExternalStorageDirectory().absolutePath + "/baoquan"
        val id = EvidenceTab.submit("2", "旧标签", "杭州", fileName = "现场录像.mp4")
        // The evidence is marked paid directly in the backend state before the detail is loaded.
        EvidenceTab.state.attestations[id]!!["payStatus"] = "1"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        // opened from a list: the detail call, then the detail page with its model
        val search = Robolectric.buildActivity(EvidenceSearchActivity::class.java).setup().get()
        search.createPresenter(EvidenceOperationPresenter::class.java).loadEvidenceDetail(id)
        var intent: android.content.Intent? = null
        // nextStarted returns null until the detail call has started the page. The also block
        // keeps the intent it found.
        EvidenceTab.await("detail") { EvidenceTab.nextStarted(search)?.also { intent = it } != null }
        val screen = Robolectric.buildActivity(EvidenceDetailActivity::class.java, intent).setup().get()
        assertEquals("现场录像.mp4", screen.binding.tvName.text.toString())

        screen.binding.ivEdit.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_input).setText("新标签")
        EvidenceTab.confirm(R.id.tv_dialog_sure)
        EvidenceTab.await("label stored") { EvidenceTab.state.attestations[id]!!["fileLabel"] == "新标签" }
        EvidenceTab.await("label shown") { screen.binding.tvLabel.text.toString() == "新标签" }

        screen.binding.llDownload.performClick()
        // The certificate takes the evidence's file name, with pdf in place of mp4.
        val pdf = File(AppConfig.rootPath + "/证据文件/$user/保存的证书/现场录像.pdf")
        EvidenceTab.await("certificate") { pdf.exists() && pdf.length() > 0 }
        // After the file is written, the page also starts a share activity.
        EvidenceTab.await("shared") { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(String(pdf.readBytes()).startsWith("%PDF"))
    }
}
