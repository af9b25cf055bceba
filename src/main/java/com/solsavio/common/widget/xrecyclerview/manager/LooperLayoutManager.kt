package com.solsavio.common.widget.xrecyclerview.manager

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * @desc 无限循环轮播 LayoutManager
 */
class LooperLayoutManager : RecyclerView.LayoutManager() {
    override fun Q1(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    ): Int {
        val fillSpace = fillEdge(dx, recycler)
        if (fillSpace != 0) {
            T0(-fillSpace)
            recycleInvisibleViews(dx, recycler)
        } else return 0
        return fillSpace
    }

    // 在滚动方向的边缘补充下一个Item，首尾相接
    private fun fillEdge(dx: Int, recycler: RecyclerView.Recycler?): Int {
        // 向右滚动 fillRight
        if (dx > 0) {
            val lastView = P(Q() - 1) ?: return 0
            var index = s0(lastView)
            if (lastView.right < z0()) {
                val nextView: View?
                if (index == g0() - 1) {
                    nextView = recycler?.getViewForPosition(0)
                } else {
                    nextView = recycler?.getViewForPosition(++index)
                }
                if (nextView == null) return dx
                e(nextView)
                R0(nextView, 0, 0)
                val w = a0(nextView)
                val h = Z(nextView)
                O0(nextView, lastView.right, 0, lastView.right + w, h)
            }
            // 向左滚动 fillLeft
        } else {
            val firstView = P(0) ?: return 0
            var index = s0(firstView)
            if (firstView.left >= 0) {
                val preView: View?
                if (index == 0) {
                    preView = recycler?.getViewForPosition(g0() - 1)
                } else {
                    preView = recycler?.getViewForPosition(--index)
                }
                if (preView == null) return 0
                f(preView, 0)
                R0(preView, 0, 0)
                val w = a0(preView)
                val h = Z(preView)
                O0(preView, firstView.left - w, 0, firstView.left, h)
            }
        }
        return dx
    }

    fun recycleInvisibleViews(dx: Int, recycler: RecyclerView.Recycler?) {
        recycler ?: return
        // 向右滚动 回收左边
        for (i in 0 until Q()) {
            val childView: View = this.P(i) ?: continue
            if (dx > 0) {
                if (childView.right < 0) F1(childView, recycler)
                // 向左滚动 回收右边
            } else {
                if (childView.left > z0()) F1(childView, recycler)
            }
        }
    }

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    ) {
        if (g0() <= 0) return
        if (state?.j() == true) return

        z(recycler!!)
        val count = g0()
        var itemLeft = 0
        for (i in 0 until count) {
            val child: View = recycler.getViewForPosition(i)
            e(child)
            R0(child, 0, 0)
            val w = a0(child)
            val h = Z(child)
            val itemRight = itemLeft + w
            O0(child, itemLeft, 0, itemRight, h)
            itemLeft += w
            if (itemRight > z0()) break
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun n(): Boolean = true
}
