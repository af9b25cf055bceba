/*
 * Builds one EvidencePageFragment per title and hands it the page type as its requestId argument.
 */
package com.solsavio.evidence.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solsavio.base.utils.AppConfig
import com.solsavio.evidence.fragment.EvidencePageFragment

/**
 * 证据页的分类: 每个标题一页 EvidencePageFragment, requestId 为该标题的页类型
 * (区块链存证、现场取证按 AppConfig.isChainFirst() 为 "0"/"1", 在线取证为 "2")
 */
class EvidenceCategoryPagerAdapter(activity: FragmentActivity, private val titles: List<String>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment = EvidencePageFragment().apply {
        val chain = if (AppConfig.isChainFirst()) "0" else "1"
        val site = if (AppConfig.isChainFirst()) "1" else "0"
        // Titles are matched exactly: with isChainFirst() true, 区块链存证 gets "0" and 现场取证 "1",
        // swapped when false; any other title gets "2".
        val type = when (titles[position]) { "区块链存证" -> chain; "现场取证" -> site; else -> "2" }
        arguments = Bundle().apply { putString("requestId", type) }
    }
}
