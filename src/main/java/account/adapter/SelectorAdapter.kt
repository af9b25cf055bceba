/*
 * Manages a fixed row of picture slots, where filled slots sit at the front and one visible empty
 * slot follows them as the add placeholder. setCount creates the slots, fillSlot puts a picture in
 * a slot and reveals the next one, and removeAt shifts the slots forward. count is the slot limit
 * that all three use, and collectObjectKeys reads the keys of the filled slots.
 */
package account.adapter

import com.solsavio.base.adapter.BaseBindingAdapter
import com.solsavio.base.adapter.BindingHolder
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.solsavio.account.databinding.ItemSelectorBinding
import com.solsavio.account.model.SelectorModel
import com.solsavio.common.imageloader.ImageLoader
import com.solsavio.account.R

@SuppressLint("NotifyDataSetChanged")
class SelectorAdapter(list: MutableList<SelectorModel>) :
    BaseBindingAdapter<SelectorModel, ItemSelectorBinding>(list) {

    @JvmField
    var count = 0

    override fun convert(holder: BindingHolder<*>, model: SelectorModel?) {
        model?.let { _ ->
            holder.getBinding<ItemSelectorBinding>().let {
                // A hidden slot collapses its square, and a visible slot without a sourcePath is
                // the placeholder, with no delete button and ic_default_photo as the error image.
                if (model.show) {
                    it.square.visibility = View.VISIBLE
                    if (TextUtils.isEmpty(model.sourcePath)) {
                        it.ivDel.visibility = View.GONE
                        ImageLoader.instance.loadWithErrorId(
                            it.ivPic, "", R.drawable.ic_default_photo
                        )
                    } else {
                        it.ivDel.visibility = View.VISIBLE
                        // The position is read from the holder when the click happens, not when
                        // the row was bound.
                        it.ivDel.setOnClickListener { view ->
                            onDeleteClick(holder, view)
                        }
                        ImageLoader.instance.loadWithErrorId(
                            it.ivPic, model.sourcePath, R.drawable.ic_default_photo
                        )
                    }
                } else {
                    it.square.visibility = View.GONE
                }
            }
        }
    }

    private fun onDeleteClick(holder: BindingHolder<*>, view: View) {
        removeAt(holder.absoluteAdapterPosition)
    }

    fun collectObjectKeys(): MutableList<String> {
        val list = mutableListOf<String>()
        data.forEach {
            // isEmpty also rejects null, so the !! after it always has a value.
            if (!TextUtils.isEmpty(it.objectKey)) {
                list.add(it.objectKey!!)
            }
        }

        return list
    }

    /**
     * Replaces every slot with length empty ones and shows only the first, so 3 gives shown,
     * hidden, hidden and 0 leaves the list empty.
     */
    fun setCount(length: Int = 0) {
        this.count = length
        val list = mutableListOf<SelectorModel>()
        for (i in 0 until count) {
            list.add(SelectorModel("", i == 0))
        }
        data.clear()
        setList(list)
        notifyDataSetChanged()
    }

    /**
     * Indexes at or past the end are ignored. Each remaining slot is copied with its path, key and
     * visibility, and slot 0 is forced visible. Hidden empty slots pad the list back to count, and
     * the slot right after the filled ones is shown. With count 3 and [A, B, empty shown],
     * removing 0 gives [B, empty shown, empty hidden], and filledCount 1 keeps slot 1 shown.
     */
    fun removeAt(index: Int = 0) {
        if (index < data.size) {
            data.removeAt(index)
            var filledCount = 0
            val list = mutableListOf<SelectorModel>().apply {
                data.forEachIndexed { index, selectorModel ->
                    if (!TextUtils.isEmpty(selectorModel.sourcePath)) {
                        filledCount++
                    }
                    add(SelectorModel(selectorModel.sourcePath, if (index != 0) selectorModel.show else true).also { it.objectKey = selectorModel.objectKey })
                }
            }

            if (list.size < count) {
                for (i in list.size until count) {
                    list.add(SelectorModel("", false))
                }
            }

            if (filledCount != 0 && filledCount < count) {
                list[filledCount].show = true
            }

            data.clear()
            setList(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Unless index is the last slot, the following slot is shown and its path and key are cleared,
     * so with count 3, filling index 0 reveals an empty slot 1.
     */
    fun fillSlot(index: Int = 0, sourcePath: String = "", objectKey: String = "") {

        if (index < data.size) {
            //设置当前下一位置可见
            if (index < count - 1) {
                data[index + 1].show = true
                data[index + 1].sourcePath = ""
                data[index + 1].objectKey = ""
            }

            data[index].show = true
            data[index].sourcePath = sourcePath
            data[index].objectKey = objectKey
            notifyDataSetChanged()
        }
    }
}
