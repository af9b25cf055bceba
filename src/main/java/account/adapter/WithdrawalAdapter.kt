/*
 * Binds each withdrawal record to one row showing the amount, the application time, the bank card
 * and a colored status label. In convert, status 0 and 1 get blue labels, status 2 gets grey and
 * status 3 and 4 share one red failure label.
 */
package account.adapter

import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import android.annotation.SuppressLint
import com.solsavio.account.databinding.ItemWithdrawalBinding
import com.solsavio.account.model.WithdrawalModel
import com.solsavio.common.utils.ViewUtils
import com.solsavio.common.utils.formatUpToTwo
import com.solsavio.account.R

@SuppressLint("SetTextI18n")
class WithdrawalAdapter(list: MutableList<WithdrawalModel>) :
    BaseBindingAdapter<WithdrawalModel, ItemWithdrawalBinding>(list) {

    override fun convert(holder: BindingHolder<*>, model: WithdrawalModel?) {
        model?.let { _ ->
            holder.getBinding<ItemWithdrawalBinding>().let {
                // A null withdrawalAmount is formatted as 0.0.
                it.tvMoney.text = formatUpToTwo(model.withdrawalAmount ?: 0.0)
                it.tvDate.text = "申请提现时间：" + model.createTime
                it.tvBankName.text = "提现银行卡号：" + model.bankCard

                // status is matched as an integer, and 3 and 4 share one branch with the same text
                // and color.
                when (model.status) {
                    0 -> {
                        ViewUtils.setTextWithColor(it.tvState, "审核中", R.color.blue_3d81f2)
                    }
                    1 -> {
                        ViewUtils.setTextWithColor(it.tvState, "兑现中", R.color.blue_3d81f2)
                    }
                    2 -> {
                        ViewUtils.setTextWithColor(it.tvState, "已打款", R.color.grey_858b9c)
                    }
                    3,4 -> {
                        ViewUtils.setTextWithColor(it.tvState, "提现失败", R.color.red_fa6464)
                    }
                }
            }
        }
    }

}
