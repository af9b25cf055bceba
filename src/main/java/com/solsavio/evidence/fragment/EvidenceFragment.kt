/*
 * Shows the evidence categories as tabs, with the ilTitle indicator and the evidenceContent pager
 * kept on the same index. initView builds the title list, whose length and order depend on
 * AppConfig.hasOnlineEvidence(), and hands the same list to both views. When online evidence is
 * present, both views start on index 1. bindListeners routes every RxBus event to handleEvent,
 * which shows or hides the llPoint marker or moves both views to an index. Tapping the indicator
 * scrolls the pager.
 */
package com.solsavio.evidence.fragment

import android.annotation.SuppressLint
import android.text.TextUtils
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseFragment
import com.solsavio.common.bus.RxBus
import com.solsavio.common.bus.RxEvent
import com.solsavio.common.utils.ViewUtils
import com.solsavio.evidence.adapter.EvidenceCategoryPagerAdapter
import com.solsavio.evidence.databinding.FragmentEvidenceBinding

@SuppressLint("SetTextI18n", "UseRequireInsteadOfGet")
class EvidenceFragment : BaseFragment<FragmentEvidenceBinding>() {

    private fun handleEvent(event: RxEvent) {
        when (event.action) {
            "com.sqkj.sxevidence.APP_EVIDENCE_EXTRAS_UPLOAD" -> {
                // A zero first int hides the llPoint marker, and any other value shows it.
                if (event.getInt(0) == 0) {
                    hideView(binding.llPoint)
                } else {
                    showView(binding.llPoint)
                }
            }

            "com.sqkj.sxevidence.APP_EVIDENCE_CURRENT" -> {
                val currentStr = event.string
                // An empty or null string sends both views to index 0. Otherwise the string is
                // read as a decimal index, so "2" selects the third title in both views.
                if (TextUtils.isEmpty(currentStr)) {
                    binding.ilTitle.setCurrentItem(0)
                    binding.evidenceContent.setCurrentItem(0)
                } else {
                    binding.ilTitle.setCurrentItem(Integer.parseInt(currentStr!!))
                    binding.evidenceContent.setCurrentItem(Integer.parseInt(currentStr))
                }

            }
        }
    }

    override fun initView() {
        super.initView()
        ViewUtils.statusBarPadding(binding.root)

        var titles: List<String>
        if (AppConfig.hasOnlineEvidence()) {
            titles = listOf(
                "区块链存证",
                "现场取证",
                "在线取证"
            )
        } else {
            titles = listOf(
                "现场取证",
                "区块链存证"
            )
        }

        binding.ilTitle.setIndicatorData(titles)
        binding.evidenceContent.setAdapter(
            EvidenceCategoryPagerAdapter(getHostActivity()!!, titles)
        )

        // With three titles, index 1 is the second entry in the list, which is also where the
        // pager starts.
        if (AppConfig.hasOnlineEvidence()) {
            binding.ilTitle.setCurrentItem(1)
            binding.evidenceContent.setCurrentItem(1)
        }
    }

    override fun bindListeners() {
        super.bindListeners()
        addDisposable(RxBus.instance().subscribe {
            handleEvent(it)
        })

        // Taps only move the pager, with animation. The indicator is assumed to track the page
        // itself.
        binding.ilTitle.setOnIndicatorListener {
            selectPage(it)
        }
    }

    private fun selectPage(position: Int) {
        binding.evidenceContent.setCurrentItem(position, true)
    }

}
