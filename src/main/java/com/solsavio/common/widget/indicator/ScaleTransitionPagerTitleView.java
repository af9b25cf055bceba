/*
 * A pager title that keeps the color blending of ColorTransitionPagerTitleView, turns bold when
 * selected and plain when deselected. When scaling is enabled, it grows from minScale to full size
 * as it enters and shrinks back as it leaves.
 */
package com.solsavio.common.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public float minScale = 0.75f;
    public boolean enableScale = true;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * 设置为true，字体有从小变大
     *
     * @param enableScale 字体是否可以进行缩放
     */
    public ScaleTransitionPagerTitleView(Context context, boolean enableScale) {
        super(context);
        this.enableScale = enableScale;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        if (enableScale) {
            // Linear from minScale to 1: with minScale 0.75 and enterPercent 0.5, the scale is
            // 0.875.
            setScaleX(minScale + (1.0f - minScale) * enterPercent);
            setScaleY(minScale + (1.0f - minScale) * enterPercent);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        if (enableScale) {
            // Mirror of onEnter, from 1 down to minScale: with leavePercent 0.5 and minScale 0.75,
            // the scale is also 0.875.
            setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
            setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
        }
    }

    public float getMinScale() {
        return minScale;
    }

    /**
     * Takes effect on the next onEnter or onLeave call; the current scale is not changed here.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
