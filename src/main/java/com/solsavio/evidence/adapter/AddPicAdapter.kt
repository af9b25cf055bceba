/*
 * Shows the chosen screenshots, each with a delete button, followed by one add cell while fewer
 * than maxSize are chosen. The adapter never changes list itself; adding and deleting are only
 * reported through Listener.
 */
package com.solsavio.evidence.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.solsavio.base.adapter.BindingHolder
import com.solsavio.common.imageloader.album.MediaBean
import com.solsavio.evidence.databinding.ItemAddPicBinding
import com.solsavio.evidence.databinding.ItemImageCanDelBinding

/**
 * 已添加的截图 (可删除), 未达上限时末尾是添加按钮
 */
class AddPicAdapter(
    val list: MutableList<MediaBean>,
    private val maxSize: Int,
    private val listener: Listener
) : RecyclerView.Adapter<BindingHolder<ViewBinding>>() {

    interface Listener {
        fun onAddClick()

        fun onDelete(position: Int)
    }

    /**
     * With maxSize 9, three images give four items, the last being the add cell; nine images give
     * nine items and no add cell.
     */
    override fun getItemCount(): Int = if (list.size < maxSize) list.size + 1 else list.size

    /**
     * Any position past the images is the add cell.
     */
    override fun getItemViewType(position: Int): Int = if (position < list.size) TYPE_IMAGE else TYPE_ADD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding =
            if (viewType == TYPE_IMAGE) ItemImageCanDelBinding.inflate(inflater, parent, false)
            else ItemAddPicBinding.inflate(inflater, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewBinding>, position: Int) {
        val binding = holder.binding
        // Rows are told apart by binding class; the image loads bean.uri when it is non-null, else
        // bean.path.
        if (binding is ItemImageCanDelBinding) {
            val bean = list[position]
            Glide.with(holder.itemView.context).load(bean.uri ?: bean.path).into(binding.ivImage)
            // adapterPosition is read at click time, so the position reflects moves since binding.
            binding.ivDel.setOnClickListener { listener.onDelete(holder.adapterPosition) }
        } else {
            holder.itemView.setOnClickListener { listener.onAddClick() }
        }
    }

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_ADD = 1
    }
}
