/*
 * A centered TextView that runs CountdownTimer. Each tick disables the view and shows the
 * remaining count in grey, and the finish callback re-enables it with a resend-code label in blue.
 * Leaving the window stops the timer, so callbacks do not keep updating a detached view.
 */
package com.solsavio.common.widget.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.solsavio.base.utils.CountdownTimer;

import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import java.text.MessageFormat;

import com.solsavio.common.R;

@SuppressLint("AppCompatCustomView")
public class TimeTextView extends TextView {    //倒计时

    public TimeTextView(Context context) {
        super(context);
        initView();                       //布局初始化
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        setGravity(Gravity.CENTER);                //内容居中显示
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // stop is called statically and takes no reference to this view's countdown.
        CountdownTimer.stop();
    }

    public void startCountdown() {
        // Starts from 60; a tick that reports 60 shows "60S".
        startCountdownFrom(60);
    }

    public void startCountdownFrom(long time) {
        CountdownTimer.start(new CountdownTimer.CountdownListener() {

            @Override
            public void onTick(long remainTime) {
                // Disabled on every tick, so the view takes no clicks while the countdown runs.
                setEnabled(false);
                setText(MessageFormat.format("{0}S", remainTime));
                setTextColor(ContextCompat.getColor(getContext(), R.color.grey_c5cad5));

            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重发验证码");
                setTextColor(ContextCompat.getColor(getContext(), R.color.blue_3d81f2));

            }

        }, time);
    }
}
