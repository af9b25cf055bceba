/*
 * Wraps a ViewPager2 inside a SimpleViewGroup so that pages change only from code. Each
 * constructor creates the pager at once, but attachPager adds it to the layout only when
 * shouldAddChildren allows. setAdapter must run before the item and adapter methods are useful,
 * and it also sets the orientation, the offscreen limit and whether touch input works.
 */
package com.solsavio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solsavio.base.widget.SimpleViewGroup;

public class PagerFlipper extends SimpleViewGroup {

    public ViewPager2 viewPager;

    public PagerFlipper(Context context) {
        super(context);
        initViewPager();
    }

    public PagerFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewPager();
    }

    public PagerFlipper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewPager();
    }

    /**
     * Marked final because the constructors call it. Child 0 of a ViewPager2 is its internal
     * RecyclerView, and turning off its over-scroll removes the edge glow.
     */
    public final void initViewPager() {
        viewPager = new ViewPager2(getContext());
        View child = viewPager.getChildAt(0);
        child.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void attachPager() {
        // If shouldAddChildren returns false, the pager stays detached and nothing shows.
        if (shouldAddChildren()) {
            addView(viewPager);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        viewPager.setAdapter(adapter);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The limit equals the item count, so every page is kept alive: 5 items give a limit of 5.
        // An empty adapter falls back to 1, because ViewPager2 rejects 0. The count is read only
        // once, here.
        viewPager.setOffscreenPageLimit(Math.max(adapter.getItemCount(), 1));
        // Swiping is turned off, so only setCurrentItem moves between pages.
        viewPager.setUserInputEnabled(false);
    }

    public void setCurrentItem(int index) {
        // The one-argument form jumps without animation.
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean smooth) {
        viewPager.setCurrentItem(index, smooth);
    }

    public void addPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    public RecyclerView.Adapter getAdapter() {
        return viewPager.getAdapter();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }
}
