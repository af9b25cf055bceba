/*
 * Lists status "0" orders through OrderListFragment. dateTips keeps its null default, so no
 * floating month tip is shown.
 */
package com.solsavio.account.fragment

import account.adapter.RechargeAdapter
import com.solsavio.account.databinding.FragmentRechargeBinding

/**
 * 类描述：待支付订单
 */
class RechargeFragment : OrderListFragment<FragmentRechargeBinding>() {
    override val status = "0"
    override val adapter by lazy { RechargeAdapter(arrayListOf()) }
    override val orderView get() = binding.xrvOrder
}
