/*
 * Binds one blockchain record row: an icon chosen by attestationType, the name, the label after a
 * fixed prefix and the submit time.
 */
package com.solsavio.evidence.adapter

import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import com.solsavio.evidence.R
import com.solsavio.evidence.databinding.ItemChainBinding
import com.solsavio.evidence.model.ChainModel

/**
 * 区块链存证记录: 文件存证或 hash存证
 */
class ChainAdapter(list: MutableList<ChainModel>) : BaseBindingAdapter<ChainModel, ItemChainBinding>(list) {

    override fun bind(holder: BindingHolder<ItemChainBinding>, model: ChainModel?) {
        model ?: return
        holder.binding.run {
            // Only "8" gets the hash icon; "0", null and any other value get the file icon.
            ivStatus.setImageResource(if (model.attestationType == "8") R.drawable.ic_order_hash else R.drawable.ic_order_file)
            tvName.text = model.name
            tvLabel.text = "存证标签：${model.label ?: ""}"
            tvDate.text = model.submitTime
        }
    }
}
