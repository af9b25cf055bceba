/*
 * Starts a withdrawal. It shows the amount from the "bundleBean" model and a grid of INVOICE_COUNT
 * invoice slots. Tapping an empty slot asks the presenter to pick and upload a photo for that
 * position, and showUploadedAvatar fills the slot. Next requires at least one uploaded key and
 * opens the submit page with the model and keys. A result of 10000 closes this page.
 */
package com.solsavio.account.activity

import account.adapter.SelectorAdapter
import account.presenter.AvatarPickPresenter
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.solsavio.account.databinding.ActivityWithdrawalBinding
import com.solsavio.account.model.WithdrawalInfoModel
import com.solsavio.common.base.BaseTitleActivity
import com.solsavio.common.base.page.PageParams
import com.solsavio.common.utils.formatUpToTwo
import contract.AvatarContract
import listener.OnItemClickListener

/**
 * 发起提现: 可提现金额, 按位置上传发票照片, 下一步填写银行信息
 */
class WithdrawalActivity : BaseTitleActivity<ActivityWithdrawalBinding>(), AvatarContract.View {

    private val model by lazy { intent.getSerializableExtra("bundleBean") as WithdrawalInfoModel }
    private val presenter by lazy { createPresenter(AvatarPickPresenter::class.java) }
    private val adapter by lazy { SelectorAdapter(mutableListOf()) }

    override fun initView() {
        super.initView()
        titleBuilder.create("佣金提现").build()
        // A null amount is shown as 0, formatted by formatUpToTwo.
        binding.tvMoney.text = (model.amount ?: 0.0).formatUpToTwo()
        // Three columns with six slots give two rows.
        binding.rvAdd.layoutManager = GridLayoutManager(this, 3)
        binding.rvAdd.adapter = adapter
        adapter.setCount(INVOICE_COUNT)
    }

    override fun initListener() {
        super.initListener()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Only slots without a sourcePath open the picker, so a filled slot ignores taps.
                if (TextUtils.isEmpty(adapter.data[position].sourcePath)) presenter.pickAvatar(position)
            }
        })
        binding.btnNext.setOnClickListener {
            val keys = adapter.collectObjectKeys()
            // An empty key list blocks navigation and only shows a toast.
            if (keys.isEmpty()) {
                showToast("请上传发票")
            } else {
                navigate(
                    "/account/WithdrawalSubmitActivity",
                    PageParams().append("bundleBean", model).append("filePath", ArrayList(keys)).append("requestCode", 10000)
                )
            }
        }
    }

    override fun showUploadedAvatar(index: Int, objectKey: String, path: String) {
        adapter.fillSlot(index, path, objectKey)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any child returning 10000 closes this page.
        if (resultCode == 10000) finish()
    }

    companion object {
        const val INVOICE_COUNT = 6
    }
}
