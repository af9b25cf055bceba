/*
 * Lists file evidence in pages of ten and opens an entry. Eleven text files are submitted with
 * their bytes, plus one record submitted by hash alone. The first load shows the ten newest file
 * records; refreshData() brings the list to eleven rows, and the hash-only record never shows.
 * Clicking the last row starts ChainDetailActivity with the oldest file's number and the digest of
 * its bytes as ChainTab.sha256 computes it.
 */
package com.solsavio.evidence.fragment

import android.os.Bundle
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.evidence.ChainTab
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.activity.ChainDetailActivity
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.model.ChainModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChainFragmentTest {

    @Test
    fun listsFileEvidenceByPageAndOpensOne() {
        EvidenceTab.signIn(balance = 100)
        val files = (1..11).map { ChainTab.submitFiles("合同$it", "合同$it.txt" to "合同$it".toByteArray()) }
        ChainTab.submitHash("协议", "协议.pdf", "1f".repeat(32))
        val fragment = ChainFragment().apply { arguments = Bundle().apply { putString("requestId", "0") } }
        EvidenceTab.host(fragment)
        @Suppress("UNCHECKED_CAST")
        val adapter = EvidenceTab.rows(fragment.binding.xrvChain) as BaseBindingAdapter<ChainModel, *>
        EvidenceTab.await("first page") { adapter.data.isNotEmpty() }
        // Newest first: files 11 down to 2 fill the first page.
        assertEquals(files.reversed().take(10), adapter.data.map { it.no })
        // Appends the next page instead of reloading the first, since the list then grows to
        // eleven.
        fragment.refreshData()
        EvidenceTab.await("second page") { adapter.data.size == 11 }

        // Row 10 is the eleventh, the first file submitted.
        EvidenceTab.click(fragment.binding.xrvChain, 10)
        var intent: android.content.Intent? = null
        EvidenceTab.await("detail") { EvidenceTab.nextStarted(fragment.requireActivity())?.also { intent = it } != null }
        assertEquals(ChainDetailActivity::class.java.name, intent!!.component!!.className)
        val model = intent!!.getSerializableExtra("bundleBean") as AccessDetailModel
        assertEquals(files[0], model.no)
        assertEquals(ChainTab.sha256("合同1".toByteArray()), model.fileHash)
    }
}
