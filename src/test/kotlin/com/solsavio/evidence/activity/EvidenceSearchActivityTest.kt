/*
 * Checks the evidence search screen. An empty keyword only raises a prompt toast and leaves the
 * list empty. A keyword matches either the file label or the place, so 合同 finds one record by
 * label and one by place, but not the not-uploaded record that also has it in its label. The
 * results come in reverse order of submission and the count view shows 2. A second search for a
 * place replaces the list with the single meeting record.
 */
package com.solsavio.evidence.activity

import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.model.EvidenceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EvidenceSearchActivityTest {

    @Test
    fun findsByLabelOrPlaceAndAsksForAKeyword() {
        EvidenceTab.signIn()
        val byLabel = EvidenceTab.submit("1", "合同签署", "杭州西湖")
        val byPlace = EvidenceTab.submit("2", "现场", "上海合同街")
        EvidenceTab.submit("3", "会议", "北京")
        EvidenceTab.submit("2", "合同未上传", "杭州", uploaded = false)
        val screen = Robolectric.buildActivity(EvidenceSearchActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = EvidenceTab.rows(screen.binding.xrvEvidence) as BaseBindingAdapter<EvidenceModel, *>

        screen.binding.ivSearch.performClick()
        // Lets queued work run before asserting that the empty search loaded nothing.
        EvidenceTab.idle()
        assertEquals("请输入标签或地点", ShadowToast.getTextOfLatestToast())
        assertTrue(adapter.data.isEmpty())

        screen.binding.etSearch.setText("合同")
        screen.binding.ivSearch.performClick()
        // Waits for the first rows; search results arrive asynchronously after the click.
        EvidenceTab.await("results") { adapter.data.isNotEmpty() }
        assertEquals(listOf(byPlace, byLabel), adapter.data.map { it.attestationId })
        assertEquals("2", screen.binding.tvCount.text.toString())

        screen.binding.etSearch.setText("北京")
        screen.binding.ivSearch.performClick()
        // Waiting for exactly one row relies on a new search replacing the list rather than
        // appending to it.
        EvidenceTab.await("place") { adapter.data.size == 1 }
        assertEquals("会议", adapter.data[0].fileLabel)
    }
}
