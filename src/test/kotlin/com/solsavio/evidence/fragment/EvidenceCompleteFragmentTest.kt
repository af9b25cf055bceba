/*
 * Checks the completed-evidence list for one evidence type: its paging, paying and photo groups.
 * open() hosts a fragment whose requestId argument is the type, and data() reads the rows its list
 * adapter holds. Lists page ten at a time and leave out other types and not-uploaded records.
 * Paying follows the balance: the audio takes 4 down to 2, a video is refused at 2, and two photos
 * take 10 down to 8. Photos sharing a parentId show as one row that opens a screen for paying
 * several at once.
 */
package com.solsavio.evidence.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.R
import com.solsavio.evidence.activity.EvidenceMultiPicPayActivity
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.base.adapter.BaseBindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EvidenceCompleteFragmentTest {
    private val state get() = EvidenceTab.state

    private fun open(type: String) = EvidenceCompleteFragment().apply {
        arguments = Bundle().apply { putString("requestId", type) }
        EvidenceTab.host(this)
    }

    @Suppress("UNCHECKED_CAST")
    private fun data(fragment: EvidenceCompleteFragment) =
        (EvidenceTab.rows(fragment.binding.xrvEvidence) as BaseBindingAdapter<EvidenceModel, *>).data

    @Test
    fun listsCompletedEvidenceOfItsKindByPage() {
        EvidenceTab.signIn()
        // Twelve uploaded videos, plus a not-uploaded video and an audio record that must stay out
        // of the video list.
        val videos = (1..12).map { EvidenceTab.submit("2", "视频$it", "杭州") }
        EvidenceTab.submit("2", "未上传", "杭州", uploaded = false)
        EvidenceTab.submit("3", "录音", "杭州")
        val fragment = open("2")
        EvidenceTab.await("first page") { data(fragment).isNotEmpty() }
        // The first page is the ten newest videos.
        assertEquals(videos.reversed().take(10), data(fragment).map { it.attestationId })

        fragment.onRefresh(1) // the list reached its bottom
        EvidenceTab.await("second page") { data(fragment).size == 12 }
        assertEquals(videos.reversed(), data(fragment).map { it.attestationId })
        // Reaching the bottom again with nothing left neither adds nor resets rows.
        fragment.onRefresh(1)
        EvidenceTab.idle()
        assertEquals(12, data(fragment).size)
    }

    @Test
    fun paysOneFromTheBalanceOrSaysItIsTooSmall() {
        // A balance of 4 pays for the audio, and what is left is too little for the video.
        val user = EvidenceTab.signIn(balance = 4)
        val poor = EvidenceTab.submit("2", "视频", "杭州")
        val audio = EvidenceTab.submit("3", "录音", "杭州")
        val fragment = open("3")
        EvidenceTab.await("list") { data(fragment).isNotEmpty() }
        EvidenceTab.click(fragment.binding.xrvEvidence, 0)
        // Paying goes through a confirmation dialog after the row click.
        EvidenceTab.confirm()
        EvidenceTab.await("paid") { state.attestations[audio]!!["payStatus"] == "1" }
        assertEquals(2, state.evidenceTab.balances[user])
        // The row itself must redraw as paid, not only the server record.
        EvidenceTab.await("list redrawn") { data(fragment).firstOrNull()?.payStatus == "1" }

        val videos = open("2")
        EvidenceTab.await("videos") { data(videos).isNotEmpty() }
        EvidenceTab.click(videos.binding.xrvEvidence, 0)
        EvidenceTab.confirm()
        EvidenceTab.await("refused") { ShadowToast.getTextOfLatestToast() == "余额不足" }
        // A missing payStatus counts as unpaid.
        assertEquals("0", state.attestations[poor]!!["payStatus"] ?: "0")
        assertEquals(2, state.evidenceTab.balances[user])
    }

    @Test
    fun groupsPhotosAndOpensTheGroupToPaySeveral() {
        val user = EvidenceTab.signIn(balance = 10)
        val head = EvidenceTab.submit("1", "照片", "杭州")
        // The head photo's server id becomes the parentId of the next two, making a group of
        // three.
        val id = state.attestations[head]!!["id"].toString()
        val photos = listOf(head) + (1..2).map { EvidenceTab.submit("1", "照片$it", "杭州", parentId = id) }
        val fragment = open("1")
        EvidenceTab.await("groups") { data(fragment).isNotEmpty() }
        // The three photos collapse into a single group row.
        assertEquals(1, data(fragment).size)
        val row = EvidenceTab.row(fragment.binding.xrvEvidence, 0)
        // +2 counts the photos beside the head; 待支付(3) counts all three still unpaid.
        assertEquals("+2", row.findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals("待支付(3)", row.findViewById<TextView>(R.id.tv_type).text.toString())
        EvidenceTab.click(fragment.binding.xrvEvidence, 0)

        // A group row opens the multi-pay screen directly, with no dialog.
        val intent = EvidenceTab.nextStarted(fragment.requireActivity())
        assertEquals(EvidenceMultiPicPayActivity::class.java.name, intent.component!!.className)
        val screen = org.robolectric.Robolectric.buildActivity(EvidenceMultiPicPayActivity::class.java, intent).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = EvidenceTab.rows(screen.binding.xrvEvidence) as BaseBindingAdapter<EvidenceModel, *>
        EvidenceTab.await("group") { adapter.data.size == 3 }
        val boxes = (0..1).map { EvidenceTab.row(screen.binding.xrvEvidence, it).findViewById<android.widget.CheckBox>(R.id.cb_check) }
        boxes.forEach { it.performClick() }
        // Ticking two boxes puts their count on the pay button.
        assertEquals("支付 (2)", screen.binding.btnPay.text.toString())
        screen.binding.btnPay.performClick()
        val chosen = adapter.data.take(2).map { it.attestationId }
        EvidenceTab.await("paid") { chosen.all { state.attestations[it]!!["payStatus"] == "1" } }
        // Two photos took the balance from 10 to 8.
        assertEquals(8, state.evidenceTab.balances[user])
        // Exactly one of the three photos is left unpaid.
        assertEquals(1, photos.count { (state.attestations[it]!!["payStatus"] ?: "0") == "0" })
    }

    @Test
    fun aCheckedPhotoStaysCheckedWhenScrolledAway() {
        EvidenceTab.signIn()
        val head = EvidenceTab.submit("1", "照片", "杭州")
        val id = state.attestations[head]!!["id"].toString()
        // With the head, the group holds ten photos.
        repeat(9) { EvidenceTab.submit("1", "照片$it", "杭州", parentId = id) }
        val intent = Intent(RuntimeEnvironment.getApplication(), EvidenceMultiPicPayActivity::class.java).putExtra("parentId", id)
        val screen = Robolectric.buildActivity(EvidenceMultiPicPayActivity::class.java, intent).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = EvidenceTab.rows(screen.binding.xrvEvidence) as BaseBindingAdapter<EvidenceModel, *>
        EvidenceTab.await("group") { adapter.data.size == 10 }
        val list = screen.binding.xrvEvidence.recyclerView
        // A 400 px tall list binds only a few rows. Scrolling 40 times 100 px moves the first row
        // far off screen, where its view can be reused for another row. The checked state must
        // therefore live in the model's isChecked, not only in the view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.cb_check).performClick()
        repeat(40) { list.scrollBy(0, 100) }
        assertTrue(adapter.data[0].isChecked)
        assertEquals("支付 (1)", screen.binding.btnPay.text.toString())
    }
}
