/*
 * Builds a tab strip of background-styled titles on MagicIndicator; setIndicatorData installs an
 * adapter that inflates one layout per title. Each title's TextView swaps its text color and
 * background drawable when the navigator reports it selected or deselected. A tap moves the
 * selection by calling onPageSelected and then onPageScrolled with zero offset, and then notifies
 * the listener. Unlike IndicatorLayout, no selected index is stored and no underline is drawn. The
 * first title's TextView is kept so callers can reach it after the views are built.
 */
package com.solsavio.common.widget.indicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import com.solsavio.common.R;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 简单的TAB指示器
 */
@SuppressLint({"InflateParams", "CustomViewStyleable"})
public class IndicatorLayout2 extends MagicIndicator {
    public CommonNavigator navigator;
    public int selectedColor;
    // Holds the TextView of index 0 once the navigator has built it; it is null until
    // setIndicatorData has run.
    public TextView titleView;
    public int normalColor;
    public OnIndicatorClickListener indicatorListener;

    public IndicatorLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        Context context = getContext();
        // Reuses the IndicatorLayout attribute set but reads only the two font colors.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout);
        navigator = new CommonNavigator(context);
        selectedColor = array.getColor(R.styleable.IndicatorLayout_fontSelectedColor, ContextCompat.getColor(context, R.color.blue_3d81f2));
        normalColor = array.getColor(R.styleable.IndicatorLayout_fontNormalColor, ContextCompat.getColor(context, R.color.grey_858b9c));
        array.recycle();
    }

    public void setIndicatorData(List<String> titles) {
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView customTitleView = new CommonPagerTitleView(context);
                // Clears the default padding, so the inflated layout alone sets the tab's size.
                customTitleView.setPadding(0, 0, 0, 0);
                View customView = LayoutInflater.from(context).inflate(R.layout.item_pager_title, null);
                TextView textView = customView.findViewById(R.id.tv_title);
                textView.setText(titles.get(index));
                if (index == 0) {
                    // Only index 0 is kept, so this reference stays on the first tab whichever tab
                    // is selected later.
                    titleView = textView;
                }
                customTitleView.setOnClickListener(v -> {
                    // Scrolling with offset 0 right after selecting puts the strip on the tapped
                    // tab at once; the listener is told afterwards.
                    IndicatorLayout2.this.onPageSelected(index);
                    IndicatorLayout2.this.onPageScrolled(index, 0f, 0);
                    if (indicatorListener != null) {
                        indicatorListener.onClick(index);
                    }
                });
                customTitleView.setContentView(customView);
                customTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        textView.setTextColor(selectedColor);
                        textView.setBackgroundResource(R.drawable.shape_indicator_blue);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        textView.setTextColor(normalColor);
                        textView.setBackgroundResource(R.drawable.shape_indicator_grey);
                    }
                });
                return customTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // No indicator is supplied, so only each title's background marks the selected
                // state.
                return null;
            }
        });

        setNavigator(navigator);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setOnIndicatorListener(OnIndicatorClickListener listener) {
        this.indicatorListener = listener;
    }

    public interface OnIndicatorClickListener {

        void onClick(int index);
    }
}
