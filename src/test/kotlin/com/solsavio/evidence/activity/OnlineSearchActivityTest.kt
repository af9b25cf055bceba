/*
 * Searches web-page evidence by keyword and opens a result. Four records are added to the chain
 * state: three under 0 and one under 1. The screen opened with requestId 0 and the keyword 侵权 must
 * list just the two category-0 records holding it in either text, in the asserted order. The 博客
 * record and the category-1 shop are skipped. Clicking the second row starts ChainDetailActivity
 * with an AccessDetailModel carrying that record's number and the web-page type name.
 */
package com.solsavio.evidence.activity

import android.content.Intent
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.model.OnlineModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnlineSearchActivityTest {
    private val state get() = EvidenceTab.state

    @Test
    fun findsWebPagesByKeywordAndOpensOne() {
        val user = EvidenceTab.signIn()
        val news = state.chain.addOnline(state, user, "0", "侵权新闻", "转载", "4")
        state.chain.addOnline(state, user, "0", "官网", "侵权声明", "2")
        state.chain.addOnline(state, user, "0", "博客", "原创", "4")
        state.chain.addOnline(state, user, "1", "侵权店铺", "电商", "4")
        // requestId 0 is the category the search is limited to.
        val screen = Robolectric.buildActivity(OnlineSearchActivity::class.java, Intent().putExtra("requestId", "0")).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = EvidenceTab.rows(screen.binding.xrvEvidence) as BaseBindingAdapter<OnlineModel, *>

        screen.binding.etSearch.setText("侵权")
        screen.binding.ivSearch.performClick()
        EvidenceTab.await("results") { adapter.data.isNotEmpty() }
        assertEquals(listOf("官网", "侵权新闻"), adapter.data.map { it.name })

        // Row 1 is the second row, the 侵权新闻 record whose number is checked below.
        EvidenceTab.click(screen.binding.xrvEvidence, 1)
        var intent: Intent? = null
        EvidenceTab.await("detail") { EvidenceTab.nextStarted(screen)?.also { intent = it } != null }
        assertEquals(ChainDetailActivity::class.java.name, intent!!.component!!.className)
        // The detail screen receives the whole model as its bundleBean extra.
        val model = intent!!.getSerializableExtra("bundleBean") as AccessDetailModel
        assertEquals(news, model.no)
        assertEquals("网页取证", model.attestationTypeCN)
    }
}
