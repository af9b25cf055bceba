/*
 * Adds a paging direction to AndroidX SwipeRefreshLayout, BOTH by default, and enables the pull
 * gesture only when the direction is not BOTTOM.
 */
package com.solsavio.common.widget.xrecyclerview.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.solsavio.common.widget.xrecyclerview.refresh.callback.SwipeRefreshLayoutDirection;

/**
 * 下拉刷新布局，带方向：TOP 只下拉，BOTTOM 只滑到底部加载，BOTH 两者都有
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    private SwipeRefreshLayoutDirection direction = SwipeRefreshLayoutDirection.BOTH;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshLayoutDirection getDirection() {
        return direction;
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        this.direction = direction;
        // BOTTOM disables pull-down only; XRecyclerView's scroll listener still detects the bottom
        // for paging.
        setEnabled(direction != SwipeRefreshLayoutDirection.BOTTOM);
    }

    /**
     * 分页监听：下拉时 onLoadMore（重新加载），滑到底部时 onRefresh（加载下一页）；index 为方向（0 顶部，1 底部）
     */
    public interface OnPageListener {
        void onRefresh(int index);

        void onLoadMore(int index);
    }
}
