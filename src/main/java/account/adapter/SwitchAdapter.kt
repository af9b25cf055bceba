package account.adapter

import com.solsavio.account.databinding.ItemIdentityBinding
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingViewHolder
import com.solsavio.common.model.UserRoleModel

/**
 * 可切换的身份: role "0" 个人账号, "1" 企业/组织子账号
 */
class SwitchAdapter(list: MutableList<UserRoleModel>) : BaseBindingAdapter<UserRoleModel, ItemIdentityBinding>(list) {
    override fun convert(holder: BindingViewHolder, model: UserRoleModel?) {
        if (model == null) return
        val binding = holder.binding as ItemIdentityBinding
        binding.tvName.text = if ("1" == model.role) model.name ?: "企业/组织子账号" else "个人账号"
    }
}
