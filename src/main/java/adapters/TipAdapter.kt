/*
 * Binds each map search tip: the name with the current keyword highlighted in blue, and one
 * address line built from district and address.
 */
package adapters

import com.amap.api.services.help.Tip
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import com.solsavio.common.utils.ViewUtils
import com.solsavio.map.R
import com.solsavio.map.databinding.ItemTipBinding

/**
 * 地址搜索的提示 item: 名称 (高亮关键字) 和地址
 */
class TipAdapter(list: MutableList<Tip>) : BaseBindingAdapter<Tip, ItemTipBinding>(list) {
    /**
     * Read at bind time, so rows already bound keep the old highlight until they are rebound. It
     * is empty until set.
     */
    var keyword: String = ""

    override fun bind(holder: BindingHolder<ItemTipBinding>, model: Tip) {
        holder.binding.run {
            ViewUtils.highlightKeyword(tvName, model.name ?: "", keyword, R.color.blue_3d81f2)
            // A null district or address becomes an empty string, so either part can be missing
            // without the text "null" appearing.
            tvAddress.text = (model.district ?: "") + (model.address ?: "")
        }
    }
}
