/*
 * Expandable list with exactly one group, where the title is the header and items are its
 * children. states runs parallel to items, and null means a check is still running. setItems
 * resets every state to null and expands the group, and setState records one finished result. Both
 * call notifyDataSetChanged, and views are rebuilt from these lists each time.
 */
package com.solsavio.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import com.solsavio.home.databinding.ItemSafeBodyBinding
import com.solsavio.home.databinding.ItemSafeHeaderBinding

/**
 * 取证环境检测列表: 一个标题, 其下每项检测中显示进度, 完成后显示结果
 */
class ScanListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ExpandableListView(context, attrs) {

    private var title = ""
    private val items = mutableListOf<String>()
    /**
     * Kept the same length as items because setItems refills both; a null entry means that check
     * is still in progress.
     */
    private val states = mutableListOf<String?>()

    private val adapter = object : BaseExpandableListAdapter() {
        override fun getGroupCount() = 1
        override fun getChildrenCount(groupPosition: Int) = items.size
        override fun getGroup(groupPosition: Int) = title
        override fun getChild(groupPosition: Int, childPosition: Int) = items[childPosition]
        override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
        override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
        override fun hasStableIds() = true
        override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

        // Inflates a fresh header on every call and ignores convertView. The check counts as done
        // when no state is null. With states [null, "ok"] the progress bar shows, and after
        // setState(0, "ok") the state icon replaces it. An empty list counts as done at once.
        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
            val header = ItemSafeHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
            header.tvTitle.text = title
            val done = states.none { it == null }
            header.pbProcess.visibility = if (done) View.GONE else View.VISIBLE
            header.ivState.visibility = if (done) View.VISIBLE else View.GONE
            return header.root
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            val body = ItemSafeBodyBinding.inflate(LayoutInflater.from(context), parent, false)
            body.tvTitle.text = items[childPosition]
            val state = states[childPosition]
            body.tvState.text = state ?: ""
            // A null state shows the progress bar and empty text; any string, even an empty one,
            // hides the bar.
            body.pbProcess.visibility = if (state == null) View.VISIBLE else View.GONE
            return body.root
        }
    }

    init {
        setAdapter(adapter)
    }

    /** 设置检测项, 全部为检测中 */
    fun setItems(title: String, vararg items: String) {
        this.title = title
        this.items.clear()
        this.items.addAll(items)
        states.clear()
        items.forEach { _ -> states.add(null) }
        adapter.notifyDataSetChanged()
        // Expands the only group so its children are shown.
        expandGroup(0)
    }

    /** 第 index 项检测完成 */
    fun setState(index: Int, state: String) {
        // index must lie within the current items, otherwise the list throws
        // IndexOutOfBoundsException.
        states[index] = state
        adapter.notifyDataSetChanged()
    }

    fun getState(index: Int): String? = states[index]
}
