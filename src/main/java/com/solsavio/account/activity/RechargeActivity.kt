/*
 * Recharge form. Each edit of the amount is echoed as a label in yuan, two rows pick payType "0"
 * or "1", and the button sends the trimmed amount with payType to the presenter. A pay-success bus
 * event calls presenter.onPaySuccess().
 */
package com.solsavio.account.activity

import account.presenter.RechargePresenter
import android.annotation.SuppressLint
import android.text.Editable
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityRechargeBinding
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.bus.RxBus
import watcher.SimpleTextWatcher
import contract.RechargeContract

/**
 * 类描述：充值保全币, 支付宝 (payType 0) 或微信 (payType 1) 支付; 支付成功进入我的订单
 */
@Route(path = "/account/RechargeActivity")
class RechargeActivity : BaseTitleActivity<ActivityRechargeBinding>(), RechargeContract.View {
    private val presenter by lazy { createPresenter(RechargePresenter::class.java) }
    /**
     * Always holds the last choice. selectPayType keeps it and the two checkmarks in step.
     */
    private var payType = "0"

    override fun initView() {
        super.initView()
        titleBuilder.create("充值").build()
        // Sets the default choice and the "0元" label before any input.
        selectPayType("0")
        showMoney("")
    }

    override fun initListener() {
        super.initListener()
        binding.etIntegral.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Shows the text as typed, with no numeric parsing, so "12.5" becomes "12.5元".
                showMoney(s.toString().trim())
            }
        })
        binding.rlAlipay.setOnClickListener { selectPayType("0") }
        binding.rlWechat.setOnClickListener { selectPayType("1") }
        binding.btnRecharge.setOnClickListener {
            presenter.pay(binding.etIntegral.text.toString().trim(), payType)
        }
        addDisposable(RxBus.getInstance().subscribe { event ->
            if (event.action == "com.sqkj.sxevidence.APP_PAY_SUCCESS") presenter.onPaySuccess()
        })
    }

    private fun selectPayType(type: String) {
        payType = type
        binding.ivAlipayCheck.visibility = if (type == "0") View.VISIBLE else View.INVISIBLE
        binding.ivWechatCheck.visibility = if (type == "1") View.VISIBLE else View.INVISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun showMoney(amount: String) {
        // Empty input is shown as "0元".
        binding.tvIntegral.text = "${amount.ifEmpty { "0" }}元"
    }
}
