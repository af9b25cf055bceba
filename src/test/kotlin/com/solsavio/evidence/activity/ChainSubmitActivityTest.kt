/*
 * Drives the chain submit screen in its hash mode (request id 1) and its file mode (request id 0).
 * Inputs are checked before the pay popup opens, and the popup shows the price and is paid from
 * the balance. The test then reads the stored record and the balance. The file test first points
 * every upload host at the backend's storage URL, then picks two pictures through the option sheet
 * and the album, and expects their hashes joined in pick order.
 */
package com.solsavio.evidence.activity

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.utils.file.oss.HuaweiOssFactory
import com.solsavio.common.utils.file.oss.OssFactory
import com.solsavio.common.utils.helper.ConfigHelper
import com.solsavio.evidence.ChainTab
import android.widget.PopupWindow
import android.widget.TextView
import com.solsavio.evidence.EvidenceTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChainSubmitActivityTest {
    private val state get() = EvidenceTab.state

    private fun open(type: String) = Robolectric.buildActivity(ChainSubmitActivity::class.java, Intent().putExtra("requestId", type)).setup().get()

    /**
     * The pay dialog is a PopupWindow, so it is found through the application shadow rather than
     * through ShadowDialog.
     */
    private fun popup(): PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    private fun ChainSubmitActivity.fill(name: String, hash: String, tick: Boolean) {
        binding.etLabel.setText("合同")
        binding.etFile.setText(name)
        binding.etSha256.setText(hash)
        if (tick) binding.llSelect.performClick()
    }

    private fun ChainSubmitActivity.submitShows(message: String) {
        binding.btnSubmit.performClick()
        EvidenceTab.idle()
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aHashEntryIsPaidFromTheBalance() {
        val user = EvidenceTab.signIn(balance = 5)
        // A price of 2 against a balance of 5 leaves 3, as asserted below.
        state.chain.price = 2
        val hash = "ab12".repeat(16)
        val screen = open("1")
        screen.fill("合同.pdf", hash, tick = true)
        screen.binding.btnSubmit.performClick()
        EvidenceTab.await("pay dialog") { popup()?.isShowing == true }
        val pay = popup()!!.contentView.findViewById<TextView>(com.solsavio.pay.R.id.tv_pay)
        assertEquals("2", popup()!!.contentView.findViewById<TextView>(com.solsavio.pay.R.id.tv_money).text.toString())
        pay.performClick()
        EvidenceTab.await("submitted") { state.chain.records.values.any { it["fileHash"] == hash } }
        val record = state.chain.records.values.single { it["fileHash"] == hash }
        // Hash evidence is stored with attestationType 8, and with payStatus 1 once paid.
        assertEquals(listOf("8", "合同.pdf", "合同", "1"), listOf(record["attestationType"], record["name"], record["label"], record["payStatus"]))
        assertEquals(3, state.evidenceTab.balances[user])
        // The screen closes itself once payment has gone through.
        EvidenceTab.await("closed") { screen.isFinishing }
    }

    @Test
    fun checksTheEntryAndTheBalanceBeforePaying() {
        // A balance of 1, below the price of 2, makes the pay button refuse.
        val user = EvidenceTab.signIn(balance = 1)
        state.chain.price = 2
        val screen = open("1")
        screen.fill("", "ab".repeat(32), tick = false)
        screen.submitShows("请输入文件名称")
        // The same 64 hex digits in upper case are refused, while the lower-case ones below pass
        // this check.
        screen.fill("合同.pdf", "AB".repeat(32), tick = false)
        screen.submitShows("请输入有效的文件哈希")
        screen.fill("合同.pdf", "ab".repeat(32), tick = false)
        screen.submitShows("请查看“我已知晓”并勾选")
        // None of the checks above opens the pay popup.
        assertTrue(popup() == null)

        screen.binding.llSelect.performClick()
        screen.binding.btnSubmit.performClick()
        EvidenceTab.await("pay dialog") { popup()?.isShowing == true }
        val pay = popup()!!.contentView.findViewById<TextView>(com.solsavio.pay.R.id.tv_pay)
        assertEquals("余额不足", pay.text.toString())
        assertFalse(pay.isEnabled)
        // With the button disabled, no record is made and the balance stays at 1.
        assertTrue(state.chain.records.values.none { it["userId"] == user })
        assertEquals(1, state.evidenceTab.balances[user])

        val files = open("0")
        // File mode with nothing picked is refused before any payment.
        files.submitShows("请上传存证文件")
    }

    /** The uploads go to the stand-in's storage (the application chose its storage before the stand-in was up). */
    private fun storage() {
        val storage = Backend.standIn.storage.url + "/"
        // Every listed host name is pointed at the backend storage URL, and then the config is
        // initialised again.
        listOf("ossHangzhou", "ossShenzhen", "obsEast", "obsSouth", "obsNorth").forEach { AppConfig.hosts[it] = storage }
        ConfigHelper.initialize(RuntimeEnvironment.getApplication())
        val factory = HuaweiOssFactory()
        OssFactory.getInstance().setFileUploadFactory(factory)
        OssFactory.getInstance().cancel()
        // The factory's private oss client is read by reflection. The wait holds the uploads back
        // until the factory has set its client.
        val client = HuaweiOssFactory::class.java.getDeclaredField("oss").apply { isAccessible = true }
        EvidenceTab.await("storage") { client.get(factory) != null }
    }

    /** Adds [picture] through the option sheet's album choice and the album picker. */
    private fun ChainSubmitActivity.add(picture: File) {
        binding.llAdd.performClick()
        // The option sheet's ll_video row starts the album picker, whose class is read from the
        // started intent.
        ShadowDialog.getLatestDialog().findViewById<View>(com.solsavio.evidence.R.id.ll_video).performClick()
        val picker = shadowOf(this).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val album = Robolectric.buildActivity(Class.forName(picker.component!!.className) as Class<Activity>, picker).setup().get()
        EvidenceTab.idle()
        val cells = ArrayList<View>()
        // Each picture cell is found by a content description equal to the file path. single()
        // fails unless exactly one cell matches.
        album.window.decorView.findViewsWithText(cells, picture.path, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        cells.single().performClick()
    }

    @Test
    fun twoPickedFilesAreUploadedHashedAndPaid() {
        val user = EvidenceTab.signIn(balance = 10)
        // A price of 3 for each of two files gives the 6 shown, and 10 minus 6 leaves 4.
        state.chain.price = 3
        storage()
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val first = File(pictures, "现场1.png").apply { writeBytes(EvidenceTab.picture()) }
        // One extra byte gives the second file a different hash from the first.
        val second = File(pictures, "现场2.png").apply { writeBytes(EvidenceTab.picture() + byteArrayOf(1)) }
        val screen = open("0")
        screen.add(first)
        EvidenceTab.await("first file") { screen.binding.recFile.adapter!!.itemCount == 1 }
        screen.add(second)
        EvidenceTab.await("second file") { screen.binding.recFile.adapter!!.itemCount == 2 }

        screen.binding.btnSubmit.performClick()
        EvidenceTab.await("pay dialog") { popup()?.isShowing == true }
        assertEquals("6", popup()!!.contentView.findViewById<TextView>(com.solsavio.pay.R.id.tv_money).text.toString())
        popup()!!.contentView.findViewById<TextView>(com.solsavio.pay.R.id.tv_pay).performClick()
        EvidenceTab.await("submitted") { state.chain.records.values.any { it["userId"] == user } }
        val record = state.chain.records.values.single { it["userId"] == user }
        assertEquals("0", record["attestationType"])
        // fileHash holds the SHA-256 of each file, comma-joined in pick order.
        assertEquals(listOf(first, second).joinToString(",") { ChainTab.sha256(it.readBytes()) }, record["fileHash"])
        assertEquals(4, state.evidenceTab.balances[user])
        EvidenceTab.await("closed") { screen.isFinishing }
    }
}
