/*
 * Binds blockchain search results like the record list, but with the keyword highlighted in name
 * and label.
 */
package com.solsavio.evidence.adapter

import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import com.solsavio.common.utils.ViewUtils
import com.solsavio.evidence.R
import com.solsavio.evidence.databinding.ItemChainSearchBinding
import com.solsavio.evidence.model.ChainModel

/**
 * 区块链存证搜索结果: 名称与标签中的关键词高亮
 */
class ChainSearchAdapter(list: MutableList<ChainModel>) : BaseBindingAdapter<ChainModel, ItemChainSearchBinding>(list) {
    /**
     * Set by the owner before rows are bound; changing it does not redraw rows already on screen.
     */
    var keyword: String = ""

    override fun bind(holder: BindingHolder<ItemChainSearchBinding>, model: ChainModel?) {
        model ?: return
        holder.binding.run {
            ivStatus.setImageResource(if (model.attestationType == "8") R.drawable.ic_order_hash else R.drawable.ic_order_file)
            // A null name or label is shown as empty text, with nothing highlighted.
            ViewUtils.highlightKeyword(tvName, model.name ?: "", keyword, R.color.blue_3d81f2)
            ViewUtils.highlightKeyword(tvLabel, model.label ?: "", keyword, R.color.blue_3d81f2)
            tvDate.text = model.submitTime
        }
    }
}
