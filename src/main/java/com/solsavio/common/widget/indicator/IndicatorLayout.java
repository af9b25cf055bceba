package com.solsavio.common.widget.indicator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.solsavio.base.utils.AppConfig;

import f0.d_2;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import qk.b_2;
import com.solsavio.common.R;
import rk.a_2;
import rk.c_2;

/**
 * Tab指示器
 * 支持自定义字体大小，字体颜色，平均分配模式
 */
@SuppressLint("InflateParams")
public class IndicatorLayout extends MagicIndicator {
    public CommonNavigator navigator;
    public int indicatorMode;
    public float fontSize;
    public int selectedColor;
    public int normalColor;
    public int currentIndex = 0;
    public OnIndicatorClickListener indicatorListener;

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        Context context = getContext();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout);
        navigator = new CommonNavigator(context);
        indicatorMode = array.getInt(R.styleable.IndicatorLayout_indicatorMode, 1);
        fontSize = array.getFloat(R.styleable.IndicatorLayout_fontSize, 14);
        selectedColor = array.getColor(R.styleable.IndicatorLayout_fontSelectedColor, d_2.f(context, R.color.blue_3d81f2));
        normalColor = array.getColor(R.styleable.IndicatorLayout_fontNormalColor, d_2.f(context, R.color.grey_666f83));
        array.recycle();
    }

    public void setCurrentItem(int item) {
        currentIndex = item;
        c(currentIndex);
        onPageScrolled(currentIndex, 0.0f, 0);
    }

    public void setIndicatorData(List<String> titles) {
        navigator.setAdapter(new a_2() {
            @Override
            public int a() {
                return titles.size();
            }

            @Override
            public rk.d_2 c(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context, false);
                titleView.setText(titles.get(index));
                if (indicatorMode == 0) {
                    titleView.setWidth(AppConfig.screenWidth / titles.size());
                    titleView.setPadding(0, 0, 0, b_2.a(context, 3));
                } else {
                    titleView.setPadding(b_2.a(context, 12), 0, b_2.a(context, 12), b_2.a(context, 3));
                }
                titleView.setTextSize(fontSize);
                titleView.setNormalColor(normalColor);
                titleView.setSelectedColor(selectedColor);
                titleView.setOnClickListener(v -> {
                    currentIndex = index;
                    IndicatorLayout.this.c(index);
                    IndicatorLayout.this.onPageScrolled(index, 0f, 0);
                    if (indicatorListener != null) {
                        indicatorListener.onClick(index);
                    }
                });
                return titleView;
            }

            @Override
            public c_2 b(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(b_2.a(context, 4));
                indicator.setLineWidth(b_2.a(context, 20));
                indicator.setRoundRadius(b_2.a(context, 3));
                indicator.setColors(d_2.f(context, R.color.blue_3d81f2));
                return indicator;
            }
        });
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
