/*
 * Keeps one PagerFlipper and one BottomNavigationView in step, as state held in a singleton. bind
 * must run first: it stores the pair and the id list, adds long-click handlers to the item views,
 * and sends menu selection to onNavItemSelected, which moves the flipper to that id's index.
 * selectPage works the other way, setting both the flipper and the selected item from an index.
 * Both paths then report the index to the optional OnItemSelectedListener, while addItemView and
 * getItemView reach into the navigation's menu view by position.
 */
package com.solsavio.common.utils.helper

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.solsavio.common.widget.PagerFlipper
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * @desc 导航栏助手类
 */
object NavigationHelper {

    // ---- Viewpager Flipper
    private var flipper: PagerFlipper? = null

    // ---- Navigation
    private var navigationView: BottomNavigationView? = null
    /**
     * Menu item ids in tab order; position i in this list is the flipper page index for that id.
     */
    private var ids: ArrayList<Int> = ArrayList()


    @JvmStatic
    fun bind(
        flipper: PagerFlipper,
        navigationView: BottomNavigationView,
        ids: ArrayList<Int>,
    ) {
        this.flipper = flipper
        this.navigationView = navigationView
        this.ids = ids

        val size = ids.size
        for (index in 0 until size) {
            // Child 0 of the BottomNavigationView is taken as the menu view, and ids[index] is
            // looked up inside the item view at the same position, so the list order must match
            // the menu order.
            val bottomNavigationView =
                navigationView.getChildAt(0) as ViewGroup
            val view = bottomNavigationView.getChildAt(index)
            view.findViewById<View>(ids[index]).setOnLongClickListener { v ->
                onItemLongClick(v)
            }
        }

        navigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            onNavItemSelected(ids, flipper, item)
        }
    }

    fun onNavItemSelected(
        ids: ArrayList<Int>,
        flipper: PagerFlipper,
        item: MenuItem,
    ): Boolean = run {
        // 未找到对应id时为-1
        val index = ids.indexOfFirst { id -> id == item.itemId }
        flipper.currentItem = index

        onNavigationItemSelectedListener?.onItemSelected(index)

        true
    }

    /**
     * 选中指定页面，并同步导航栏的选中项
     */
    @JvmStatic
    fun selectPage(index: Int) {
        flipper?.currentItem = index
        navigationView?.let { bottomNavigationView ->
            var itemId = 0
            // If the menu has no item at index, itemId stays 0, so the selected id is set to 0.
            val item = bottomNavigationView.menu?.getItem(index)
            if (item != null) {
                itemId = item.itemId
            }
            bottomNavigationView.selectedItemId = itemId
        }

        onNavigationItemSelectedListener?.onItemSelected(index)
    }

    /**
     * Returning true consumes the long click, so the item does not pass it on to any other
     * long-click handling.
     */
    private fun onItemLongClick(v: View): Boolean {
        return true
    }

    @JvmStatic
    fun onPageChanged(index: Int) {
    }

    /**
     * 在索引为2的导航Item上添加指定布局
     */
    @JvmStatic
    fun addItemView(resource: Int) {
        val bottomNavigationMenuView =
            navigationView?.getChildAt(0) as BottomNavigationMenuView
        val bottomNavigationItemView =
            bottomNavigationMenuView.getChildAt(2) as BottomNavigationItemView
        LayoutInflater.from(navigationView?.context).inflate(
            resource,
            bottomNavigationMenuView,
            false
        ).let {
            bottomNavigationItemView.addView(it)
        }
    }

    /**
     * 返回指定位置的 BottomNavigationItemView
     */
    @JvmStatic
    fun getItemView(index: Int): BottomNavigationItemView {
        val bottomNavigationMenuView =
            navigationView?.getChildAt(0) as BottomNavigationMenuView
        return bottomNavigationMenuView.getChildAt(index) as BottomNavigationItemView
    }

    var onNavigationItemSelectedListener: OnItemSelectedListener? = null

    @JvmStatic
    fun setItemSelectedListener(listener: OnItemSelectedListener?) {
        onNavigationItemSelectedListener = listener
    }

    interface OnItemSelectedListener {
        fun onItemSelected(index: Int = 0)
    }
}
