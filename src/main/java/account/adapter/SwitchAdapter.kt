/*
 * Binds each identity row to either the personal-account label or the organisation sub-account
 * label with its name. The personal block is shown only for the personal case.
 */
package account.adapter

import android.view.View
import com.solsavio.account.databinding.ItemIdentityBinding
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import com.solsavio.common.model.UserRoleModel

/**
 * 身份列表: 个人账号或企业/组织子账号
 */
class SwitchAdapter(list: MutableList<UserRoleModel>) : BaseBindingAdapter<UserRoleModel, ItemIdentityBinding>(list) {
    override fun convert(holder: BindingHolder<*>, model: UserRoleModel?) {
        if (model == null) return
        val binding = holder.binding as ItemIdentityBinding
        // Any role other than the string "1", including null, counts as personal. Role "1" shows
        // the sub-account label with the name, or an empty name when it is null.
        val person = "1" != model.role
        binding.tvName.text = if (person) "个人账号" else "企业/组织子账号：${model.name ?: ""}"
        binding.llPerson.visibility = if (person) View.VISIBLE else View.GONE
    }
}
