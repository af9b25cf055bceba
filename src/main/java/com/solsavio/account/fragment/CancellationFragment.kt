/*
 * Shows the paged list of orders whose status is "2". It reuses OrderListFragment for loading
 * pages, marking month headers and showing the month tip.
 */
package com.solsavio.account.fragment

import account.adapter.CancellationAdapter
import com.solsavio.account.databinding.FragmentCancellationBinding

/**
 * 类描述：交易取消的订单
 */
class CancellationFragment : OrderListFragment<FragmentCancellationBinding>() {
    override val status = "2"
    override val adapter by lazy { CancellationAdapter(arrayListOf()) }
    override val orderView get() = binding.xrvOrder
    override val dateTips get() = binding.tvDateTips
}
