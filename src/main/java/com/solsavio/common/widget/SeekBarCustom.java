/*
 * A SeekBar that ignores all touch input, so it shows progress set from code while the user cannot
 * drag it.
 */
package com.solsavio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 只显示进度的进度条（下载、上传进度），不响应拖动
 */
public class SeekBarCustom extends SeekBar {

    public SeekBarCustom(Context context) {
        super(context);
    }

    public SeekBarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super means the thumb never reacts and the event is left
        // for the parent to handle.
        return false;
    }
}
