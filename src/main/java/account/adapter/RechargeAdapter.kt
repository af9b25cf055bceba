/*
 * Binds each order in a list to one row of the recharge layout through the convert hook that
 * BaseBindingAdapter calls per row. An order whose orderType is "1" shows as a recharge, with a
 * coin icon and a fixed currency unit. Any other order shows as an evidence record, and its
 * evidenceType picks the icon and the corner badge. The amount is formatted once, and that value
 * fills both the title and the money field.
 */
package account.adapter

import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.solsavio.account.databinding.ItemRechargeBinding
import com.solsavio.common.BaseApplication
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.common.utils.formatUpToTwo
import com.solsavio.pay.model.OrderModel
import com.solsavio.account.R

@SuppressLint("SetTextI18n")
class RechargeAdapter(list: MutableList<OrderModel>) :
    BaseBindingAdapter<OrderModel, ItemRechargeBinding>(list) {

    /**
     * Does nothing for a null model, and the holder must carry an ItemRechargeBinding or the cast
     * below throws.
     */
    override fun convert(holder: BindingHolder<*>, model: OrderModel?) {
        // ivTips is hidden first because rows are reused, and only evidence types "1", "2" and "4"
        // make it visible again.
        model?.let { it ->
            (holder.binding as ItemRechargeBinding).let { binding ->

                binding.ivTips.visibility = View.GONE

                //日期
                binding.tvDate.text = model.createTime

                //标题
                val keepAmount = formatUpToTwo(it.amount ?: 0.0)
                // orderType is compared as a string, so only exactly "1" counts as a recharge,
                // while null or any other value takes the evidence branch.
                if (it.orderType == "1") { //如果是充值(1)
                    binding.tvName.text = "${BaseApplication.instance?.getString(R.string.baoquan_money)}购买充值${keepAmount}个"
                    binding.ivStatus.setImageResource(R.drawable.ic_coin2)
                    binding.tvMoneyUnit.text = "元"
                } else { //否则为存证
                    binding.tvMoneyUnit.text = BaseApplication.instance.getString(R.string.money_unit)
                    binding.tvName.text = it.evidenceName
                    binding.tvName.ellipsize = TextUtils.TruncateAt.END //末尾省略...

                    // Types "1", "2" and "4" differ only in the badge drawable and all load
                    // thumbnailOssUrl into ivStatus, while "3" uses a fixed recording icon with no
                    // badge.
                    when (it.evidenceType) {

                        "1" -> {
                            //拍照存证
                            binding.ivTips.visibility = View.VISIBLE
                            binding.ivTips.setImageResource(R.drawable.ic_order_take_pic) // 右上角拍照
                            ImageLoader.instance.loadRoundedDefault(binding.ivStatus, it.thumbnailOssUrl, 10)  // 左侧图片
                        }
                        "2" -> {
                            //录像存证
                            binding.ivTips.visibility = View.VISIBLE
                            binding.ivTips.setImageResource(R.drawable.ic_order_video_tap) // 右上角录像
                            ImageLoader.instance.loadRoundedDefault(binding.ivStatus, it.thumbnailOssUrl, 10) // 左侧图片
                        }
                        "4" -> {
                            //截屏存证
                            binding.ivTips.visibility = View.VISIBLE
                            binding.ivTips.setImageResource(R.drawable.ic_order_screen) // 右上角截屏
                            ImageLoader.instance.loadRoundedDefault(binding.ivStatus, it.thumbnailOssUrl, 10)  // 左侧图片
                        }
                        "3" -> {
                            //录音存证
                            binding.ivStatus.setImageResource(R.drawable.ic_order_record)
                        }
                        else -> ImageLoader.instance.loadRoundedDefault(binding.ivStatus, "", 10) // 左侧图片

                    }
                }

                binding.tvOrderNo.text = "订单编号：${it.orderId}"
                // This is the same formatted value used in the title, so a null amount is
                // formatted from 0.0 in both places.
                binding.tvMoney.text = keepAmount
            }
        }
    }
}
