/*
 * Builds a tabbed pager of evidence lists whose tabs depend on the "requestId" argument and on
 * AppConfig.isChainFirst(). initView picks one of three layouts and sets the matching search hint
 * and indicator titles: two ChainFragment tabs; an EvidenceExtrasFragment followed by four
 * EvidenceCompleteFragment tabs; or three OnlineFragment tabs. initListener keeps the indicator
 * and the ViewPager in step in both directions and switches tabs on bus events. It also puts the
 * unsubmitted count in a tab title and opens the search screen that matches the layout and the
 * current tab.
 */
package com.solsavio.evidence.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseFragment
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.bus.RxBus
import com.solsavio.evidence.adapter.EvidencePagerAdapter
import com.solsavio.evidence.databinding.FragmentEvidencePageBinding

class EvidencePageFragment : BaseFragment<FragmentEvidencePageBinding>() {
    /**
     * A missing argument or key gives "", which matches neither layout check in initView and so
     * falls through to the online tabs.
     */
    private val pageType by lazy { arguments?.getString("requestId", "") ?: "" }

    override fun initView() {
        super.initView()
        val list = ArrayList<Fragment>()
        // With isChainFirst() true, "0" selects the chain tabs and "1" the extras tabs; false
        // swaps them, and any other value, such as "2", gives the online tabs.
        if (pageType == (if (AppConfig.isChainFirst()) "0" else "1")) {
            binding.tvSearch.text = "输入关键词搜索文件名称/标签"
            binding.ilTitle.setIndicatorData(arrayListOf("文件存证", "hash存证"))
            for (i in 0..1) {
                val bundle = Bundle()
                // Tab 0 gets requestId "0" and tab 1 gets "8"; the search click below sends the
                // same values.
                bundle.putString("requestId", if (i == 0) "0" else "8")
                val chainFragment = ChainFragment()
                chainFragment.arguments = bundle
                list.add(chainFragment)
            }
        } else if (pageType == (if (AppConfig.isChainFirst()) "1" else "0")) {
            binding.tvSearch.text = "在取证成功的证据库内搜索"
            binding.ilTitle.setIndicatorData(arrayListOf("未上传", "拍照取证", "录像取证", "录音取证", "录屏取证"))
            // Tab 0 is the unsubmitted list, and tabs 1 to 4 get requestId "1" to "4", matching
            // their position.
            for (i in 0..4) {
                val fragment: Fragment
                if (i == 0) {
                    fragment = EvidenceExtrasFragment()
                } else {
                    fragment = EvidenceCompleteFragment()
                    val bundle = Bundle()
                    bundle.putString("requestId", i.toString())
                    fragment.arguments = bundle
                }
                list.add(fragment)
            }
        } else {
            binding.tvSearch.text = "输入关键词搜索取证名称/标签"
            binding.ilTitle.setIndicatorData(arrayListOf("电商取证", "短视频取证", "网页取证"))
            for (i in 0..2) {
                val bundle = Bundle()
                // Tabs 0, 1 and 2 get "1", "2" and "0"; the search click repeats this mapping.
                bundle.putString("requestId", if (i < 2) (i + 1).toString() else "0")
                val onlineFragment = OnlineFragment()
                onlineFragment.arguments = bundle
                list.add(onlineFragment)
            }
        }
        binding.vpPage.adapter = EvidencePagerAdapter(childFragmentManager, list)
        // A limit of size minus one keeps every page created; with 5 tabs the limit is 4.
        binding.vpPage.offscreenPageLimit = list.size - 1
    }

    override fun initListener() {
        super.initListener()
        addDisposable(RxBus.instance().subscribe {
            when (it.action) {
                "com.sqkj.sxevidence.APP_EVIDENCE_CURRENT_CHILD" -> if (!AppConfig.isChainFirst()) {
                    if (pageType == "0") {
                        val requestId = it.string
                        if (requestId == "1") {
                            binding.vpPage.currentItem = 1
                        } else if (requestId == "3") {
                            binding.vpPage.currentItem = 3
                        } else {
                            binding.vpPage.currentItem = 0
                        }
                    } else if (pageType == "1") {
                        val requestId = it.string
                        if (requestId == "0") {
                            binding.vpPage.currentItem = 0
                        } else {
                            binding.vpPage.currentItem = 1
                        }
                    }
                }

                "com.sqkj.sxevidence.APP_EVIDENCE_CURRENT" -> if (AppConfig.isChainFirst()) {
                    // This branch runs only when isChainFirst() is true, so requestId is "0" and
                    // only the chain layout returns to its first tab.
                    val requestId = if (AppConfig.isChainFirst()) "0" else "1"
                    if (requestId == pageType) {
                        binding.vpPage.currentItem = 0
                    }
                }

                "com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_UPLOAD" -> {
                    // Only the extras layout reacts; a count of 0 shows the plain title, and 3
                    // adds "(3)" to it.
                    val requestId = if (AppConfig.isChainFirst()) "1" else "0"
                    if (requestId == pageType) {
                        val unSubmit = it.getInt(0)
                        binding.ilTitle.titleView?.text =
                            if (unSubmit == 0) "未上传" else "未上传 (${unSubmit})"
                    }
                }
            }
        })
        // Taps on the indicator move the pager, and the page listener below forwards scroll and
        // selection back to the indicator.
        binding.ilTitle.setOnIndicatorListener { onIndicatorSelected(it) }
        binding.vpPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                binding.ilTitle.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.ilTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.ilTitle.onPageSelected(position)
            }
        })
        binding.llSearch.setOnClickListener {
            // The same pageType checks as initView decide which search screen opens; the chain
            // search gets the current tab's requestId.
            if (pageType == if (AppConfig.isChainFirst()) "0" else "1") {
                navigation(
                    "/evidence/ChainSearchActivity",
                    PageParams().append("requestId", if (binding.vpPage.currentItem == 0) "0" else "8")
                )
            } else if (pageType == if (AppConfig.isChainFirst()) "1" else "0") {
                navigation("/evidence/EvidenceSearchActivity")
            } else if (pageType == "2") {
                // Maps tab 0 to "1", tab 1 to "2" and tab 2 to "0", as in initView.
                navigation(
                    "/evidence/OnlineSearchActivity",
                    PageParams().append(
                        "requestId",
                        if (binding.vpPage.currentItem < 2) (binding.vpPage.currentItem + 1).toString() else "0"
                    )
                )
            }
        }
    }

    private fun onIndicatorSelected(position: Int) {
        binding.vpPage.currentItem = position
    }
}
