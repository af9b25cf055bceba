/*
 * Shows a bottom payment popup for chain records. The total is the unit price times count, and it
 * is compared with the balance to decide whether the pay button is enabled. Paying dismisses the
 * popup and then calls onConfirm; the popup is returned so callers can dismiss it.
 */
package paydialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.solsavio.pay.databinding.ViewPopupPayBinding
import com.solsavio.pay.model.BalanceModel
import paycallback.PayCallback
import java.math.BigDecimal

/**
 * 区块链存证的余额支付弹窗: count 份 × 单价, 余额不足时不能支付
 */
object ChainPayDialog {

    @JvmStatic
    fun show(activity: Activity, anchor: View, count: Int, balance: BalanceModel, callback: PayCallback): PopupWindow {
        val binding = ViewPopupPayBinding.inflate(activity.layoutInflater)
        // A null price or balance counts as "0", while a non-numeric string makes BigDecimal throw
        // NumberFormatException; for example, price "1.50" with count 3 gives 4.50.
        val money = BigDecimal(balance.chainPrice ?: "0").multiply(BigDecimal(count))
        val left = BigDecimal(balance.balance ?: "0")
        // Amounts are compared by value, so a balance of "4.50" is enough for 4.50 while "4" is
        // not.
        val enough = left >= money
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTitle.text = "区块链存证"
        binding.tvMinute.text = "共${count}份"
        binding.tvMoney.text = money.toPlainString()
        binding.ivLabel.text = "元"
        binding.tvBalance.text = "余额：${left.toPlainString()}元"
        binding.tvStatus.text = if (enough) "" else "余额不足"
        binding.tvStatus.visibility = if (enough) View.GONE else View.VISIBLE
        binding.tvPay.text = if (enough) "确认支付" else "余额不足"
        binding.tvPay.isEnabled = enough
        binding.ivClose.setOnClickListener { popup.dismiss() }
        binding.tvPay.setOnClickListener {
            popup.dismiss()
            callback.onConfirm()
        }
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        return popup
    }
}
