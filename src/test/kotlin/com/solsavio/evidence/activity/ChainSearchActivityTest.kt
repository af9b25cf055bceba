/*
 * Searches hash evidence by keyword. An empty search only shows a prompt, and a keyword matches a
 * record by its file name or by its label.
 */
package com.solsavio.evidence.activity

import android.content.Intent
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.evidence.ChainTab
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.model.ChainModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChainSearchActivityTest {

    @Test
    fun findsHashEvidenceByNameOrLabelAndAsksForAKeyword() {
        EvidenceTab.signIn(balance = 20)
        val byName = ChainTab.submitHash("协议", "采购合同.pdf", "1a".repeat(32))
        val byLabel = ChainTab.submitHash("合同附件", "附件.zip", "2b".repeat(32))
        ChainTab.submitHash("发票", "发票.pdf", "3c".repeat(32))
        // This file evidence is labelled with the keyword but still stays out of the results, as
        // the count of 2 shows.
        ChainTab.submitFiles("合同", "合同.txt" to "合同".toByteArray())
        // Request id 8 is the attestationType that the hash submit gives its records.
        val intent = Intent().putExtra("requestId", "8")
        val screen = Robolectric.buildActivity(ChainSearchActivity::class.java, intent).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = EvidenceTab.rows(screen.binding.xrvEvidence) as BaseBindingAdapter<ChainModel, *>

        screen.binding.ivSearch.performClick()
        EvidenceTab.idle()
        assertEquals("请输入文件名称或标签", ShadowToast.getTextOfLatestToast())
        assertTrue(adapter.data.isEmpty())

        screen.binding.etSearch.setText("合同")
        screen.binding.ivSearch.performClick()
        EvidenceTab.await("results") { adapter.data.isNotEmpty() }
        // The later submission comes first. The third hash record matches neither the name nor the
        // label.
        assertEquals(listOf(byLabel, byName), adapter.data.map { it.no })
        assertEquals("2", screen.binding.tvCount.text.toString())
    }
}
