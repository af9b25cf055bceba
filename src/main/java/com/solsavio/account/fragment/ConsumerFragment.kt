/*
 * Shows the paged list of status "1" orders through OrderListFragment, with its own adapter and a
 * month tip view bound from the layout.
 */
package com.solsavio.account.fragment

import account.adapter.ConsumerAdapter
import com.solsavio.account.databinding.FragmentConsumerBinding

/**
 * 类描述：已完成订单 (充值、消费、赠送)
 */
class ConsumerFragment : OrderListFragment<FragmentConsumerBinding>() {
    override val status = "1"
    override val adapter by lazy { ConsumerAdapter(arrayListOf()) }
    override val orderView get() = binding.xrvOrder
    override val dateTips get() = binding.tvDateTips
}
