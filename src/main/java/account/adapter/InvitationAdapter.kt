/*
 * Binds each InvitationModel into an ItemInvitationBinding row showing the masked phone, a badge
 * for a kolStatus of 2, an invite count and the registration time.
 */
package account.adapter

import android.annotation.SuppressLint
import android.view.View
import com.solsavio.account.databinding.ItemInvitationBinding
import com.solsavio.account.model.InvitationModel
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import com.solsavio.base.utils.PhoneUtils

@SuppressLint("SetTextI18n")
class InvitationAdapter(list: MutableList<InvitationModel>) : BaseBindingAdapter<InvitationModel, ItemInvitationBinding>(list) {
    override fun convert(holder: BindingHolder<*>, model: InvitationModel?) {
        if (model == null) return
        val binding = holder.binding as ItemInvitationBinding
        binding.tvMobile.text = "邀请${PhoneUtils.hidePhone(model.phone ?: "")}"
        // Null and every value other than 2 hide the badge.
        binding.ivTips.visibility = if (model.kolStatus == null || model.kolStatus != 2) View.GONE else View.VISIBLE

        // A zero count hides the whole count block. Both branches set visibility, so a holder
        // bound again shows the right state.
        if (model.inviteNum == 0) {
            binding.llCount.visibility = View.GONE
        } else {
            binding.llCount.visibility = View.VISIBLE
            binding.tvCount.text = model.inviteNum.toString()
        }

        binding.tvDate.text = "注册时间：${model.createTime}"
    }
}
