/*
 * Checks that the evidence tab shows each kind of seeded record on its own page and sub-page, and
 * that it opens on its middle page. The helpers chain together. page moves the outer pager and
 * waits until the fragment manager holds that page's fragment with a view. child switches the
 * page's inner pager and idles. data reads the rows the list's adapter holds. Records go into
 * EvidenceTab.state before the fragment is hosted, so the lists find them when they load.
 */
package com.solsavio.evidence.fragment

import android.widget.TextView
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.common.http.repository.HttpParams
import com.solsavio.evidence.EvidenceTab
import com.solsavio.evidence.R
import com.solsavio.evidence.adapter.EvidencePagerAdapter
import com.solsavio.evidence.model.ChainModel
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.evidence.model.OnlineModel
import com.solsavio.evidence.subscribe.EvidenceSubscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.answerOf

@RunWith(RobolectricTestRunner::class)
class EvidenceFragmentTest {
    /**
     * A getter, so each read evaluates EvidenceTab.state again instead of keeping what it held
     * when the test object was built.
     */
    private val state get() = EvidenceTab.state

    /**
     * The cast is unchecked because M is erased, so a wrong model type only fails when a row is
     * used as M.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <M> data(list: com.solsavio.common.widget.xrecyclerview.XRecyclerView) = (EvidenceTab.rows(list) as BaseBindingAdapter<M, *>).data

    /** The page fragment of the tab's [position], once the pager made it. */
    private fun page(tab: EvidenceFragment, position: Int): EvidencePageFragment {
        // Passing false turns off the scroll animation, so the switch does not wait on animation
        // frames.
        tab.binding.evidenceContent.setCurrentItem(position, false)
        var page: EvidencePageFragment? = null
        EvidenceTab.await("page $position") {
            // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which is
            // the position unless the adapter overrides it; a null view means the page is not
            // ready to read its binding.
            page = tab.requireActivity().supportFragmentManager.findFragmentByTag("f$position") as EvidencePageFragment?
            page?.view != null
        }
        return page!!
    }

    private inline fun <reified F> child(page: EvidencePageFragment, index: Int): F {
        page.binding.vpPage.currentItem = index
        EvidenceTab.idle()
        return (page.binding.vpPage.adapter as EvidencePagerAdapter).getItem(index) as F
    }

    @Test
    fun showsEachKindOnItsPageWithTheStandInsRecords() {
        val user = EvidenceTab.signIn()
        // Sets the chain price to zero before the hash submission below.
        state.chain.price = 0
        // A 64-character hex string, later expected back unchanged as the record's fileHash.
        val hash = "0f".repeat(32)
        // fileHash maps the hash to a file name, and the hash list is expected to show that name.
        answerOf(EvidenceSubscribe.submitChainHash(HttpParams().appendAny("label", "合同").appendAny("fileHash", hashMapOf(hash to "合同.pdf")).appendAny("payChannel", "2").paramsAny()))
        val photo = EvidenceTab.submit("1", "现场", "杭州")
        state.chain.addOnline(state, user, "1", "店铺页面", "电商", "4")
        state.chain.addOnline(state, user, "0", "新闻网页", "网页", "5", "页面打不开")

        val tab = EvidenceFragment()
        EvidenceTab.host(tab)
        assertEquals(3, tab.binding.evidenceContent.adapter.itemCount)
        // Three outer pages, with the tab opening on index 1.
        assertEquals(1, tab.binding.evidenceContent.currentItem)

        val site = page(tab, 1)
        assertEquals("在取证成功的证据库内搜索", site.binding.tvSearch.text.toString())
        // Five inner pages; the photo record is looked for on index 1.
        assertEquals(5, site.binding.vpPage.adapter!!.count)
        val photos = child<EvidenceCompleteFragment>(site, 1)
        EvidenceTab.await("photos") { data<EvidenceModel>(photos.binding.xrvEvidence).isNotEmpty() }
        assertEquals(photo, data<EvidenceModel>(photos.binding.xrvEvidence)[0].attestationId)

        val chain = page(tab, 0)
        assertEquals("输入关键词搜索文件名称/标签", chain.binding.tvSearch.text.toString())
        val files = child<ChainFragment>(chain, 0)
        val hashes = child<ChainFragment>(chain, 1)
        EvidenceTab.await("hash records") { data<ChainModel>(hashes.binding.xrvChain).isNotEmpty() }
        assertEquals(listOf("合同.pdf"), data<ChainModel>(hashes.binding.xrvChain).map { it.name })
        assertEquals(hash, data<ChainModel>(hashes.binding.xrvChain)[0].fileHash)
        // The hash submission shows only in the list at index 1; the list at index 0 stays empty.
        assertEquals(0, data<ChainModel>(files.binding.xrvChain).size)

        val online = page(tab, 2)
        // The online page has three inner pages; the record seeded with kind "1" is expected at
        // index 0, and the one with "0" at index 2.
        assertEquals(3, online.binding.vpPage.adapter!!.count)
        val shops = child<OnlineFragment>(online, 0)
        val webs = child<OnlineFragment>(online, 2)
        EvidenceTab.await("online records") {
            data<OnlineModel>(shops.binding.xrvOnline).isNotEmpty() && data<OnlineModel>(webs.binding.xrvOnline).isNotEmpty()
        }
        assertEquals(listOf("店铺页面"), data<OnlineModel>(shops.binding.xrvOnline).map { it.name })
        // That web record was seeded with an extra last argument, and its row's type label must
        // read the failed text.
        val failed = EvidenceTab.row(webs.binding.xrvOnline, 0)
        assertEquals("取证失败", failed.findViewById<TextView>(R.id.tv_type).text.toString())
    }
}
