/*
 * Lists the files waiting to be submitted, each with a rounded thumbnail, its file name and a
 * delete button that removes it from this adapter's data.
 */
package com.solsavio.evidence.adapter

import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.evidence.databinding.ItemChainFileBinding
import com.solsavio.evidence.model.ChainFile

/**
 * 区块链文件存证待提交的文件: 缩略图、名称, 可删除
 */
class ChainFileAdapter(list: MutableList<ChainFile>) : BaseBindingAdapter<ChainFile, ItemChainFileBinding>(list) {

    override fun bind(holder: BindingHolder<ItemChainFileBinding>, model: ChainFile?) {
        model ?: return
        holder.binding.run {
            ImageLoader.instance.loadRoundedDefault(ivFile, model.path, 10)
            // Text after the last '/', e.g. "/sdcard/a/b.jpg" gives "b.jpg"; a path without '/' is
            // shown whole.
            tvName.text = model.path.substringAfterLast('/')
            ivDel.setOnClickListener {
                val position = holder.absoluteAdapterPosition
                // The position is read at click time and range-checked, so a click on a row
                // already leaving (position -1) does nothing.
                if (position in getData().indices) {
                    getData().removeAt(position)
                    notifyItemRemoved(position)
                }
            }
        }
    }
}
