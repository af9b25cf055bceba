/*
 * Builds a tab strip on MagicIndicator from a list of title strings, with no ViewPager attached.
 * The constructor reads font size, colors and layout mode from XML, and setIndicatorData installs
 * an adapter from which the CommonNavigator builds the title views and the underline. Taps and
 * setCurrentItem move the selection by calling onPageSelected and then onPageScrolled with zero
 * offset. currentIndex is the only record of the selected tab. The adapter reads mode, font size
 * and colors each time it builds a title view.
 */
package com.solsavio.common.widget.indicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.solsavio.base.utils.AppConfig;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import com.solsavio.common.R;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab指示器
 * 支持自定义字体大小，字体颜色，平均分配模式
 */
@SuppressLint("InflateParams")
public class IndicatorLayout extends MagicIndicator {
    public CommonNavigator navigator;
    /**
     * 0 gives each tab an equal share of the screen width; any other value (default 1) sizes each
     * tab to its text plus side padding.
     */
    public int indicatorMode;
    /**
     * Passed to TextView.setTextSize, so it is read as sp; defaults to 14.
     */
    public float fontSize;
    public int selectedColor;
    public int normalColor;
    public int currentIndex = 0;
    public OnIndicatorClickListener indicatorListener;

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * Creates the navigator here, so setIndicatorData can be called any time after construction;
     * the TypedArray is recycled once all four values are read.
     */
    public final void initAttributes(AttributeSet attrs) {
        Context context = getContext();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout);
        navigator = new CommonNavigator(context);
        indicatorMode = array.getInt(R.styleable.IndicatorLayout_indicatorMode, 1);
        fontSize = array.getFloat(R.styleable.IndicatorLayout_fontSize, 14);
        selectedColor = array.getColor(R.styleable.IndicatorLayout_fontSelectedColor, ContextCompat.getColor(context, R.color.blue_3d81f2));
        normalColor = array.getColor(R.styleable.IndicatorLayout_fontNormalColor, ContextCompat.getColor(context, R.color.grey_666f83));
        array.recycle();
    }

    public void setCurrentItem(int item) {
        currentIndex = item;
        // Selecting and then scrolling with offset 0 snaps the title colors and the underline
        // straight to the target.
        onPageSelected(currentIndex);
        onPageScrolled(currentIndex, 0.0f, 0);
    }

    public void setIndicatorData(List<String> titles) {
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list is held by reference, so later edits to it change the count the next
                // time the navigator asks.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Scaling is turned off, so titles change only color and weight.
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context, false);
                titleView.setText(titles.get(index));
                if (indicatorMode == 0) {
                    // Equal split in mode 0: on a 1080-pixel screen with 4 titles, each tab is 270
                    // pixels wide; this runs only for an existing index, so the size is never zero
                    // here.
                    titleView.setWidth(AppConfig.screenWidth / titles.size());
                    titleView.setPadding(0, 0, 0, UIUtil.dip2px(context, 3));
                } else {
                    titleView.setPadding(UIUtil.dip2px(context, 12), 0, UIUtil.dip2px(context, 12), UIUtil.dip2px(context, 3));
                }
                titleView.setTextSize(fontSize);
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);
                titleView.setOnClickListener(v -> {
                    // currentIndex is updated before the listener runs, so getCurrentItem already
                    // returns the tapped tab inside onClick.
                    currentIndex = index;
                    IndicatorLayout.this.onPageSelected(index);
                    IndicatorLayout.this.onPageScrolled(index, 0f, 0);
                    if (indicatorListener != null) {
                        indicatorListener.onClick(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws a fixed 20dp by 4dp line under the selected title, whatever the
                // text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(ContextCompat.getColor(context, R.color.blue_3d81f2));
                return indicator;
            }
        });
        // Attaching the navigator is what builds the title views from the adapter.
        setNavigator(navigator);
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    public void setOnIndicatorListener(OnIndicatorClickListener listener) {
        this.indicatorListener = listener;
    }

    public interface OnIndicatorClickListener {
        void onClick(int index);
    }
}
