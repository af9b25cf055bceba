/*
 * Binds each CommissionModel into an ItemCommissionBinding row: the user's phone, the amount
 * always prefixed with a plus sign, the memo, and a level-and-ratio badge.
 */
package account.adapter

import android.annotation.SuppressLint
import android.view.View
import com.solsavio.account.databinding.ItemCommissionBinding
import com.solsavio.account.model.CommissionModel
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import com.solsavio.common.utils.formatUpToTwo

@SuppressLint("SetTextI18n")
class CommissionAdapter(list: MutableList<CommissionModel>) : BaseBindingAdapter<CommissionModel, ItemCommissionBinding>(list) {
    override fun convert(holder: BindingHolder<*>, model: CommissionModel?) {
        if (model == null) return;
        val binding = holder.binding as ItemCommissionBinding
        binding.tvMobile.text = "用户${model.phone}"
        binding.tvMoney.text = "+${formatUpToTwo(model.amount?.toDouble() ?: 0.00)}"
        binding.tvContent.text = model.memo
        // Levels 1 and 2 show the badge with the ratio as a percent, so level 2 with ratio 5 gives
        // "二级5%". Any other level hides the badge. Each branch sets visibility, so a holder bound
        // again does not keep a stale badge.
        when (model.level) {
            1 -> {
                binding.tvPercentage.visibility = View.VISIBLE
                binding.tvPercentage.text = "一级${model.ratio}%"
            }
            2 -> {
                binding.tvPercentage.visibility = View.VISIBLE
                binding.tvPercentage.text = "二级${model.ratio}%"
            }
            else -> {
                binding.tvPercentage.visibility = View.GONE
            }
        }
    }
}
