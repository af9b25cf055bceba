/*
 * A ViewPager that lets a ScaleImageView claim horizontal drags: when the pager checks whether a
 * child can scroll, ScaleImageView answers through canScrollBy, so the pager turns pages only when
 * the image cannot move that way.
 */
package com.solsavio.common.widget.scale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleViewPager extends ViewPager {
    public ScaleViewPager(Context context) {
        super(context);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ScaleImageView) {
            ScaleImageView imageView = (ScaleImageView) v;
            // The delta is negated before the image is asked; super's recursion into children
            // comes back through this override, so nested image views are handled too.
            return imageView.canScrollBy(-dx);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
