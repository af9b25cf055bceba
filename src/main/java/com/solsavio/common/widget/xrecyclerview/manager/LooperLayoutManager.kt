/*
 * Lays RecyclerView items out in one horizontal row and scrolls them endlessly by wrapping
 * positions around the adapter's ends. onLayoutChildren fills the visible width starting from
 * position 0. Each scrollHorizontallyBy call lets fillEdge add at most one view at the edge being
 * exposed, shifts all children by the distance, and then recycleInvisibleViews drops views that
 * have left the screen on the other side. Children are placed from top 0 at their own measured
 * size.
 */
package com.solsavio.common.widget.xrecyclerview.manager

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * @desc 无限循环轮播 LayoutManager
 */
class LooperLayoutManager : RecyclerView.LayoutManager() {
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    ): Int {
        // fillEdge returns either 0 or the full dx, so a scroll is taken entirely or not at all,
        // and returning 0 tells RecyclerView that nothing moved.
        val fillSpace = fillEdge(dx, recycler)
        if (fillSpace != 0) {
            offsetChildrenHorizontal(-fillSpace)
            recycleInvisibleViews(dx, recycler)
        } else return 0
        return fillSpace
    }

    // 在滚动方向的边缘补充下一个Item，首尾相接
    private fun fillEdge(dx: Int, recycler: RecyclerView.Recycler?): Int {
        // 向右滚动 fillRight
        if (dx > 0) {
            val lastView = getChildAt(childCount - 1) ?: return 0
            var index = getPosition(lastView)
            if (lastView.right < width) {
                val nextView: View?
                if (index == itemCount - 1) {
                    nextView = recycler?.getViewForPosition(0)
                } else {
                    nextView = recycler?.getViewForPosition(++index)
                }
                if (nextView == null) return dx
                addView(nextView)
                measureChildWithMargins(nextView, 0, 0)
                val w = getDecoratedMeasuredWidth(nextView)
                val h = getDecoratedMeasuredHeight(nextView)
                layoutDecorated(nextView, lastView.right, 0, lastView.right + w, h)
            }
            // 向左滚动 fillLeft
        } else {
            val firstView = getChildAt(0) ?: return 0
            var index = getPosition(firstView)
            if (firstView.left >= 0) {
                val preView: View?
                if (index == 0) {
                    preView = recycler?.getViewForPosition(itemCount - 1)
                } else {
                    preView = recycler?.getViewForPosition(--index)
                }
                if (preView == null) return 0
                addView(preView, 0)
                measureChildWithMargins(preView, 0, 0)
                val w = getDecoratedMeasuredWidth(preView)
                val h = getDecoratedMeasuredHeight(preView)
                layoutDecorated(preView, firstView.left - w, 0, firstView.left, h)
            }
        }
        return dx
    }

    fun recycleInvisibleViews(dx: Int, recycler: RecyclerView.Recycler?) {
        recycler ?: return
        // 向右滚动 回收左边
        for (i in childCount - 1 downTo 0) {
            val childView: View = this.getChildAt(i) ?: continue
            if (dx > 0) {
                if (childView.right < 0) removeAndRecycleView(childView, recycler)
                // 向左滚动 回收右边
            } else {
                if (childView.left > width) removeAndRecycleView(childView, recycler)
            }
        }
    }

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    ) {
        if (itemCount <= 0) return
        if (state?.isPreLayout == true) return

        detachAndScrapAttachedViews(recycler!!)
        val count = itemCount
        var itemLeft = 0
        // Example: with width 1000 and 400-wide items, positions 0, 1 and 2 go at 0, 400 and 800;
        // item 2 ends at 1200, past the width, so the loop stops.
        for (i in 0 until count) {
            val child: View = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val w = getDecoratedMeasuredWidth(child)
            val h = getDecoratedMeasuredHeight(child)
            val itemRight = itemLeft + w
            layoutDecorated(child, itemLeft, 0, itemRight, h)
            itemLeft += w
            if (itemRight > width) break
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollHorizontally(): Boolean = true
}
