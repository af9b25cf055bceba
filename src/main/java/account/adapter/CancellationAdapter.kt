/*
 * Binds each OrderModel of a purchase list into an ItemCancellationBinding row. Each row shows a
 * month header, the raw creation time, a purchase line with the formatted amount, the order id,
 * and a payment label and unit chosen from payType. Every row uses model.amount and the coin icon,
 * with no branch on order type.
 */
package account.adapter

import android.annotation.SuppressLint
import android.view.View
import com.solsavio.account.R
import com.solsavio.account.databinding.ItemCancellationBinding
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import com.solsavio.base.utils.DateUtils
import com.solsavio.common.BaseApplication
import com.solsavio.common.utils.formatUpToTwo
import com.solsavio.pay.model.OrderModel

@SuppressLint("SetTextI18n")
class CancellationAdapter(list: MutableList<OrderModel>) : BaseBindingAdapter<OrderModel, ItemCancellationBinding>(list) {
    override fun convert(holder: BindingHolder<*>, model: OrderModel?) {
        if (model == null) return
        val binding = holder.binding as ItemCancellationBinding
        // The month header shows only when first is set, but its text is still rewritten from
        // createTime on every bind.
        binding.tvDateTips.visibility = if (model.first) View.VISIBLE else View.GONE
        binding.tvDateTips.text = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", "yyyy年M月", model.createTime ?: "")
        binding.tvDate.text = model.createTime

        val accAmount = model.amount
        val amountText = formatUpToTwo(accAmount?.toDouble() ?: 0.00)
        binding.tvName.text = "${BaseApplication.instance?.getString(R.string.baoquan_money)}购买充值${amountText}个"
        binding.ivStatus.setImageResource(R.drawable.ic_coin2)

        binding.tvOrderNo.text = "订单编号：${model.orderId}"
        binding.tvMoney.text = amountText
        binding.tvPayType.text = when (model.payType) {
            "0" -> "支付宝支付："
            "1" -> "微信支付："
            "3" -> "线下支付:"
            else -> "${BaseApplication.instance?.getString(R.string.baoquan_money)}支付："
        }
        // The same three payType values as the label above get the yuan unit; any other value,
        // null included, takes money_unit.
        binding.tvMoneyUnit.text = if (model.payType == "0" || model.payType == "1" || model.payType == "3") "元" else "${
            BaseApplication.instance?.getString(R.string.money_unit)}"
    }
}
