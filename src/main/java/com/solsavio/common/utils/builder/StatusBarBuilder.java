/*
 * Changes the activity window's status bar: background color, icon shade, transparency, visibility
 * and screen brightness. Each call writes straight to the window, so order matters. A later color
 * call replaces the transparent color from transparentStatus, while its layout flags stay.
 * statusBarColor keeps the last color set, starting as white, so that setHideStatusBarView(false)
 * can restore it.
 */
package com.solsavio.common.utils.builder;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏: 颜色、文字深浅、透明、显示与隐藏、屏幕亮度
 */
public class StatusBarBuilder {

    private final Activity activity;
    private int statusBarColor = Color.WHITE;
    private boolean fitWindow = false;

    public StatusBarBuilder(Activity activity) {
        this.activity = activity;
    }

    private Window window() {
        return activity.getWindow();
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(int color) {
        statusBarColor(color);
    }

    public StatusBarBuilder statusBarColor(int color) {
        statusBarColor = color;
        // The window draws the color only when it draws the system bar backgrounds itself, so the
        // flag is added first.
        window().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window().setStatusBarColor(color);
        return this;
    }

    public boolean getFitWindow() {
        return fitWindow;
    }

    public void setFitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        // Applies to the first child of the content frame, which is the layout set by
        // setContentView. If no child exists yet, only the field is stored.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitWindow);
        }
    }

    /** 深色 (true) 或浅色的状态栏文字 */
    public StatusBarBuilder statusBarDark(boolean dark) {
        View decor = window().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // LIGHT_STATUS_BAR gives dark icons on a light bar. OR and AND-NOT leave the other
        // visibility flags as they were.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        return this;
    }

    public StatusBarBuilder setMobileStatus(boolean dark) {
        return statusBarDark(dark);
    }

    /** 透明状态栏, 内容延伸到状态栏下 */
    public StatusBarBuilder transparentStatus() {
        View decor = window().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window().setStatusBarColor(Color.TRANSPARENT);
        return this;
    }

    /** 隐藏状态栏的背景 (透明) */
    public StatusBarBuilder setHideStatusBarView(boolean hide) {
        if (hide) {
            transparentStatus();
        } else {
            // Re-applies the saved color, which is white if none was set.
            statusBarColor(statusBarColor);
        }
        return this;
    }

    /** 显示或隐藏状态栏 */
    public StatusBarBuilder setStatusBarVisible(boolean visible) {
        if (visible) {
            window().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return this;
    }

    /** 正常亮度, 或把屏幕调到最暗 (黑屏录制) */
    public StatusBarBuilder setBrightness(boolean bright, View view) {
        WindowManager.LayoutParams params = window().getAttributes();
        // 0.01 is close to the lowest backlight, and BRIGHTNESS_OVERRIDE_NONE hands control back
        // to the system setting.
        params.screenBrightness = bright ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : 0.01f;
        window().setAttributes(params);
        if (view != null) {
            // In both modes the given view keeps the screen on.
            view.setKeepScreenOn(true);
        }
        return this;
    }
}
