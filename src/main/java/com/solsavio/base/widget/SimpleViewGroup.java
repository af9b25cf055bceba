/*
 * Base FrameLayout for composite views. It runs attachPager, onInitialize and drawView, in that
 * order, from both onFinishInflate and onAttachedToWindow. A view inflated from XML and then
 * attached runs these hooks twice, and again on every reattach. Subclasses therefore use
 * shouldAddChildren, which is true only while there are no children, so child views are added just
 * once.
 */
package com.solsavio.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 组合控件基类：构造完成后（布局填充结束或挂到窗口时）调用子类的初始化钩子，只添加一次子控件
 */
public abstract class SimpleViewGroup extends FrameLayout {

    public SimpleViewGroup(Context context) {
        super(context);
    }

    public SimpleViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initialize();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initialize();
    }

    private void initialize() {
        attachPager();
        onInitialize();
        drawView();
    }

    public void attachPager() {
    }

    public void onInitialize() {
    }

    public void drawView() {
    }

    /**
     * 还没有子控件时才添加
     */
    public boolean shouldAddChildren() {
        return getChildCount() == 0;
    }

    public boolean shouldInflate() {
        return shouldAddChildren();
    }

    public boolean isFirstDraw() {
        return shouldAddChildren();
    }
}
