/*
 * Shows screenshot URLs read-only, reusing the deletable image row with its delete button hidden
 * on every bind.
 */
package com.solsavio.evidence.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import com.solsavio.evidence.databinding.ItemImageCanDelBinding

/**
 * 证据包中的截图 (只看不删)
 */
class PicAdapter(list: ArrayList<String>) : BaseBindingAdapter<String, ItemImageCanDelBinding>(list) {

    /**
     * Gives callers a listener type under this adapter that adds nothing to
     * listener.OnItemClickListener.
     */
    interface OnItemClickListener : listener.OnItemClickListener

    override fun bind(holder: BindingHolder<ItemImageCanDelBinding>, model: String) {
        holder.binding.ivDel.visibility = View.GONE
        Glide.with(holder.itemView.context).load(model).into(holder.binding.ivImage)
    }
}
