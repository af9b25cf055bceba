/*
 * Checks that a failed online record can be retried once from its report dialog, and that a second
 * retry only shows a toast. Three records are seeded, two of them with request id "2", which is
 * also the fragment's argument. The list therefore holds two rows, and the failed one is expected
 * at row 1. The test waits first for the record's status in state, then for the redrawn list,
 * before reading labels.
 */
package com.solsavio.evidence.fragment

import android.os.Bundle
import android.widget.TextView
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.R
import com.solsavio.evidence.model.OnlineModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OnlineFragmentTest {
    private val state get() = EvidenceTab.state

    @Test
    fun retriesAFailedRecordOnce() {
        val user = EvidenceTab.signIn()
        val failed = state.chain.addOnline(state, user, "2", "短视频", "抖音", "6", "视频已删除")
        state.chain.addOnline(state, user, "2", "另一条", "快手", "2")
        state.chain.addOnline(state, user, "1", "店铺", "电商", "4")
        val fragment = OnlineFragment().apply { arguments = Bundle().apply { putString("requestId", "2") } }
        EvidenceTab.host(fragment)
        @Suppress("UNCHECKED_CAST")
        val adapter = EvidenceTab.rows(fragment.binding.xrvOnline) as BaseBindingAdapter<OnlineModel, *>
        EvidenceTab.await("list") { adapter.data.size == 2 }
        assertEquals("取证失败", EvidenceTab.row(fragment.binding.xrvOnline, 1).findViewById<TextView>(R.id.tv_type).text.toString())

        // Opens the failed row's report dialog, where the retry button is pressed.
        EvidenceTab.click(fragment.binding.xrvOnline, 1)
        EvidenceTab.confirm(R.id.tv_retry) // the report dialog: retry
        // The retry is first seen on the record in state as status "1"; the list only shows it
        // after its next redraw.
        EvidenceTab.await("retried") { state.chain.online[failed]!!["status"] == "1" }
        EvidenceTab.await("redrawn") { adapter.data.firstOrNull { it.attNo == failed }?.status == "1" }
        assertEquals("取证中", EvidenceTab.row(fragment.binding.xrvOnline, 1).findViewById<TextView>(R.id.tv_type).text.toString())

        // Sets the status to failed directly in state. The reload then lets the list see "5"
        // before the second retry is tried.
        state.chain.online[failed]!!["status"] = "5" // failed again
        fragment.reloadData()
        EvidenceTab.await("failed again") { adapter.data.firstOrNull { it.attNo == failed }?.status == "5" }
        EvidenceTab.click(fragment.binding.xrvOnline, 1)
        EvidenceTab.confirm(R.id.tv_retry)
        assertEquals("本条记录已经重试过", ShadowToast.getTextOfLatestToast())
    }
}
