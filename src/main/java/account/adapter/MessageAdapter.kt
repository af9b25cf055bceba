/*
 * Binds each message row: content and creation time as text, a dot visible only while readStatus
 * is 0, and a long press that reports the row's position to onDelete.
 */
package account.adapter

import android.view.View
import com.solsavio.account.databinding.ItemMessageBinding
import com.solsavio.account.model.MessageModel
import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder

/**
 * 消息列表: 未读消息显示红点, 长按删除
 */
class MessageAdapter(list: MutableList<MessageModel>) : BaseBindingAdapter<MessageModel, ItemMessageBinding>(list) {
    /** 长按删除 */
    var onDelete: ((Int) -> Unit)? = null

    override fun convert(holder: BindingHolder<*>, model: MessageModel?) {
        if (model == null) return
        val binding = holder.binding as ItemMessageBinding
        binding.tvContent.text = model.content
        binding.tvDate.text = model.createTime
        holder.itemView.setOnLongClickListener {
            // The position is read when the press happens, so it matches the row's current place
            // after earlier removals. Returning true consumes the press even when onDelete is
            // null.
            onDelete?.invoke(holder.adapterPosition)
            true
        }
        binding.tvDot.visibility = if (model.readStatus == 0) View.VISIBLE else View.GONE
    }
}
