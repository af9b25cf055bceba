/*
 * Shows the withdrawal amount and collects bank details for a withdrawal request. The amount comes
 * from the WithdrawalInfoModel intent extra, and an optional file list comes from the filePath
 * extra. Pressing submit passes the four text fields, the model and the file list to the
 * presenter.
 */
package com.solsavio.account.activity

import com.solsavio.base.utils.AppConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.solsavio.account.databinding.ActivityWithdrawalSubmitBinding
import com.solsavio.account.model.WithdrawalInfoModel
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.utils.formatUpToTwo
import com.solsavio.common.utils.textOf
import account.presenter.WithdrawalSubmitPresenter
import com.solsavio.account.R

@Route(path = "/account/WithdrawalSubmitActivity")
class WithdrawalSubmitActivity : BaseTitleActivity<ActivityWithdrawalSubmitBinding>() {

    private val model by lazy {
        // The cast is non-nullable, so a missing or wrongly typed extra throws on first access.
        intent.getSerializableExtra("bundleBean") as WithdrawalInfoModel
    }
    /**
     * A missing or non-list extra becomes an empty list.
     */
    private val urlList by lazy {
        @Suppress("UNCHECKED_CAST")
        intent.getSerializableExtra("filePath") as? ArrayList<String> ?: arrayListOf()
    }
    private val presenter by lazy { newPresenter(WithdrawalSubmitPresenter::class.java) }

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("佣金提现")
            .setRightResource(R.drawable.ic_warning)
            .setRightOnClickListener {
                navigate(
                    "/home/WebActivity",
                    PageParams()
                        .append("pageTitle", "活动规则")
                        .append("webUrl", "${AppConfig.host("company")}app/kol/rule")
                )
            }.build()
        // A null amount is displayed as 0.0, formatted with formatUpToTwo.
        binding.tvMoney.text = (model.amount ?: 0.0).formatUpToTwo()
    }

    override fun initListener() {
        super.initListener()
        binding.btnSubmit.setOnClickListener {
            // Arguments are positional: extras, code, bank, then name. Swapping the fields sends
            // the wrong values to the presenter.
            presenter.submit(
                binding.etBankExtras.textOf(),
                binding.etBankCode.textOf(),
                binding.etBank.textOf(),
                binding.etBankName.textOf(),
                model,
                urlList
            )
        }
    }
}
