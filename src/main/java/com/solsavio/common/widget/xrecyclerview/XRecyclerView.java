/*
 * A list container that stacks a pull-to-refresh layout holding a RecyclerView and lays an
 * EmptyLayout over it. Pulling down calls the page listener's onLoadMore(0), and scrolling to the
 * bottom calls onRefresh(1), matching the naming in SwipeRefreshLayout.OnPageListener. The loading
 * flag blocks repeated bottom loads until refreshComplete, loadMoreComplete or reset clears it, so
 * callers must call one of them when each request ends. An adapter observer hides the empty view
 * once items exist; showing it is left to the caller.
 */
package com.solsavio.common.widget.xrecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavio.common.widget.empty.EmptyLayout;
import com.solsavio.common.widget.xrecyclerview.refresh.SwipeRefreshLayout;
import com.solsavio.common.widget.xrecyclerview.refresh.XRefreshLayout;
import com.solsavio.common.widget.xrecyclerview.refresh.callback.SwipeRefreshLayoutDirection;

/**
 * 列表：下拉刷新、滑到底部加载下一页，列表上盖一层空布局
 */
public class XRecyclerView extends FrameLayout {
    public final XRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final EmptyLayout emptyView;
    private SwipeRefreshLayout.OnPageListener listener;
    /**
     * Set when a bottom load starts and cleared by refreshComplete and by a pull refresh; while it
     * is set, further hits on the bottom are ignored.
     */
    private boolean loading;

    /**
     * Reacts only to full changes and inserts; either can hide the empty view once items exist,
     * but never shows it.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmpty();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new XRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        emptyView = new EmptyLayout(context);
        emptyView.setVisibility(View.GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Pull-down stays disabled until setOnRefreshListener enables it.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(() -> {
            // A new pull starts paging again, so a pending bottom load does not block the next
            // one.
            loading = false;
            if (listener != null) listener.onLoadMore(0);
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Fires only on a downward scroll that has reached the end (canScrollVertically(1)
                // is false), with no load pending, a listener set and a direction other than TOP.
                if (dy > 0 && !loading && listener != null && !rv.canScrollVertically(1)
                        && refreshLayout.getDirection() != SwipeRefreshLayoutDirection.TOP) {
                    loading = true;
                    listener.onRefresh(1);
                }
            }
        });
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnPageListener listener) {
        this.listener = listener;
        // Enables pull-down unless the direction is BOTTOM.
        refreshLayout.setEnabled(refreshLayout.getDirection() != SwipeRefreshLayoutDirection.BOTTOM);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recyclerView.getAdapter();
        // Moves the observer from the old adapter to the new one, so a replaced adapter no longer
        // hides the empty view.
        if (old != null) old.unregisterAdapterDataObserver(observer);
        recyclerView.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
    }

    /**
     * 网格排列，hSpace / vSpace 为条目间的横向 / 纵向间距
     */
    public void setAdapter(RecyclerView.Adapter adapter, int spanCount, int hSpace, int vSpace) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Half the gap on every side, so two neighbours together give the full gap; e.g.
                // hSpace 20 puts 10 on each side, 20 between items and 10 at the outer edges.
                outRect.set(hSpace / 2, vSpace / 2, hSpace / 2, vSpace / 2);
            }
        });
        setAdapter(adapter);
    }

    public EmptyLayout getEmptyView() {
        return emptyView;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setDirection(SwipeRefreshLayoutDirection direction) {
        refreshLayout.setDirection(direction);
    }

    /**
     * 结束下拉刷新
     */
    public void refreshComplete() {
        refreshLayout.setRefreshing(false);
        // Also clears the bottom-load guard, so loadMoreComplete can simply call this.
        loading = false;
    }

    /**
     * 结束加载下一页
     */
    public void loadMoreComplete() {
        refreshComplete();
    }

    /**
     * 重新加载前复位：结束刷新、收起空布局
     */
    public void reset() {
        refreshComplete();
        emptyView.setVisibility(View.GONE);
    }

    private void updateEmpty() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Only hides; with zero items or no adapter the empty view keeps its current state.
        if (adapter != null && adapter.getItemCount() > 0) emptyView.setVisibility(View.GONE);
    }
}
