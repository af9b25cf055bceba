/*
 * Binds each OrderModel of an order history into an ItemConsumerBinding row. Purchases (orderType
 * "1") show the coin icon and model.amount. Every other order shows evidenceName and
 * model.accAmount, with its thumbnail or icon picked first by evidenceType, then by
 * attestationType, then by orderType. The amount gets a sign from orderType. The payment label
 * comes from payType unless orderType "3" overrides it, and the unit comes from payType.
 */
package account.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.solsavio.account.R
import com.solsavio.account.databinding.ItemConsumerBinding
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import com.solsavio.base.utils.DateUtils
import com.solsavio.common.BaseApplication
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.common.utils.formatUpToTwo
import com.solsavio.pay.model.OrderModel

@SuppressLint("SetTextI18n")
class ConsumerAdapter(list: MutableList<OrderModel>) : BaseBindingAdapter<OrderModel, ItemConsumerBinding>(list) {
    override fun convert(holder: BindingHolder<*>, model: OrderModel?) {
        if (model == null) return
        val binding = holder.binding as ItemConsumerBinding
        binding.tvDateTips.visibility = if (model.first) View.VISIBLE else View.GONE
        binding.tvDateTips.text = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", "yyyy年M月", model.createTime ?: "")
        binding.tvDate.text = model.createTime

        // amount is only the starting value; for every non-purchase order it is replaced by
        // accAmount before the text is shown.
        var accAmount = model.amount
        var amountText = formatUpToTwo(accAmount?.toDouble() ?: 0.00)
        // These views are reset to their defaults first because a holder can be bound again for
        // another row, and only some branches below set the tip icon or a middle ellipsis.
        binding.ivTips.visibility = View.GONE
        binding.tvName.ellipsize = TextUtils.TruncateAt.END;
        if (model.orderType == "1") {
            binding.tvName.text = "${BaseApplication.instance?.getString(R.string.baoquan_money)}购买充值${amountText}个"
            binding.ivStatus.setImageResource(R.drawable.ic_coin2)
        } else {
            accAmount = model.accAmount
            amountText = formatUpToTwo(accAmount?.toDouble() ?: 0.00)
            binding.tvName.text = model.evidenceName
            // Evidence types 1, 2 and 4 show a tip badge and load the thumbnail into ivStatus with
            // a corner radius of 10. Type 3 uses a fixed icon and keeps the badge hidden.
            when (model.evidenceType) {
                "1" -> {
                    binding.ivTips.visibility = View.VISIBLE
                    binding.ivTips.setImageResource(R.drawable.ic_order_take_pic)
                    ImageLoader.instance.loadRoundedDefault(binding.ivStatus, model.thumbnailOssUrl, 10)
                }
                "2" -> {
                    binding.ivTips.visibility = View.VISIBLE
                    binding.ivTips.setImageResource(R.drawable.ic_order_video_tap)
                    ImageLoader.instance.loadRoundedDefault(binding.ivStatus, model.thumbnailOssUrl, 10)
                }
                "3" -> {
                    binding.ivStatus.setImageResource(R.drawable.ic_order_record)
                }
                "4" -> {
                    binding.ivTips.visibility = View.VISIBLE
                    binding.ivTips.setImageResource(R.drawable.ic_order_screen)
                    ImageLoader.instance.loadRoundedDefault(binding.ivStatus, model.thumbnailOssUrl, 10)
                }
                else -> when (model.attestationType) {
                    "0" -> {
                        // File attestations truncate the name in the middle, so both its start and
                        // its end stay visible.
                        binding.tvName.ellipsize = TextUtils.TruncateAt.MIDDLE;
                        binding.ivStatus.setImageResource(R.drawable.ic_order_file)
                    }
                    "1" -> {
                        binding.ivStatus.setImageResource(R.drawable.ic_order_web)
                    }
                    "2" -> {
                        binding.ivStatus.setImageResource(R.drawable.ic_order_process)
                    }
                    "3" -> {
                        binding.ivStatus.setImageResource(R.drawable.ic_order_mobile)
                    }
                    "4" -> {
                        binding.ivStatus.setImageResource(R.drawable.ic_order_music)
                    }
                    "5" -> {
                        binding.ivStatus.setImageResource(R.drawable.ic_order_online)
                    }
                    "6" -> {
                        binding.ivStatus.setImageResource(R.drawable.ic_order_media)
                    }
                    "8" -> {
                        binding.ivStatus.setImageResource(R.drawable.ic_order_hash)
                    }
                    // Neither evidence nor attestation type matched: gifted orders show a coin, others a generic icon
                    else -> if (model.orderType == "3") {
                        binding.ivStatus.setImageResource(R.drawable.ic_coin2)
                    } else {
                        binding.ivStatus.setImageResource(R.drawable.ic_order_other)
                    }
                }
            }
        }

        binding.tvOrderNo.text = "订单编号：${model.orderId}"
        // Only text that is exactly "0" is shown unsigned. Otherwise orderType "1" or "3" prefixes
        // "+" and any other type prefixes "-", so orderType "2" with accAmount 8 shows "-" before
        // the formatted 8.
        binding.tvMoney.text = when (amountText) {
            "0" -> "0"
            else -> "${if(model.orderType == "1"||model.orderType == "3") "+" else "-"}$amountText"
        }
        binding.tvPayType.text = when (model.payType) {
            "0" -> "支付宝支付："
            "1" -> "微信支付："
            else -> "${BaseApplication.instance?.getString(R.string.baoquan_money)}支付："
        }

        // This runs after the payType mapping, so gifted orders (orderType "3") always show the
        // platform-gift label whatever their payType.
        if(model.orderType == "3"){
            binding.tvPayType.text = "平台赠送："
        }
        // Here only payType "0" and "1" get the yuan unit; "3" and all other values take
        // money_unit.
        binding.tvMoneyUnit.text = if (model.payType == "0" || model.payType == "1") "元" else "${
            BaseApplication.instance?.getString(R.string.money_unit)
        }"
    }
}
