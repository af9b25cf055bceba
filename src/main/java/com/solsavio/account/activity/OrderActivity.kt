/*
 * Shows the user's orders as pages in a ViewPager, with a tab indicator above it. initView builds
 * the pending and completed pages, and adds a canceled page when AppConfig.isEnabled() is true.
 * initEvent links indicator taps to the pager and pager scrolling back to the indicator, so both
 * always show the same page.
 */
package com.solsavio.account.activity

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityOrderBinding
import com.solsavio.account.fragment.CancellationFragment
import com.solsavio.account.fragment.ConsumerFragment
import com.solsavio.account.fragment.RechargeFragment
import com.solsavio.base.utils.AppConfig
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.evidence.adapter.EvidencePagerAdapter

/**
 * 类描述：订单
 *
 */
@Route(path = "/account/OrderActivity")
class OrderActivity : BaseTitleActivity<ActivityOrderBinding>() {

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("我的订单")
            .setDefaultBack()
        val rechargeFragment = RechargeFragment()
        val consumerFragment = ConsumerFragment()
        val fragmentList = arrayListOf<Fragment>(rechargeFragment, consumerFragment)
        // The titles are built in the same branch that adds the third fragment, so the indicator
        // has one title per page: two pages, or three when the flag is on.
        val titleList: MutableList<String> = if (AppConfig.isEnabled()) {
            fragmentList.add(CancellationFragment())
            mutableListOf("待支付", "已完成", "交易取消")
        } else {
            mutableListOf("待支付", "已完成")
        }
        binding.ilTitle.setIndicatorData(titleList)
        binding.vpContent.adapter = EvidencePagerAdapter(supportFragmentManager, fragmentList)
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with three
        // pages none of the fragments is torn down when switching between them.
        binding.vpContent.offscreenPageLimit = 2
    }

    override fun initEvent() {
        super.initEvent()
        // Tapping the title at index it jumps the pager to that page; the listener below feeds
        // pager scroll events back so the indicator follows swipes.
        binding.ilTitle.setOnIndicatorListener {
            binding.vpContent.currentItem = it
        }
        binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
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
    }

}
