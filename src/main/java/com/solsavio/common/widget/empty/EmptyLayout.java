/*
 * A vertical, centred placeholder built in code from an image, a message and an optional button,
 * shown when there is no data or loading failed. Every show variant ends in show, which sets all
 * three parts and makes the layout visible. The button is hidden whenever its text is null or
 * empty. Tapping it calls the registered OnEmptyRefreshListener if there is one, and nothing in
 * this class hides the layout again, so the owner must do that, as XRecyclerView does.
 */
package com.solsavio.common.widget.empty;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.solsavio.common.R;

import empty.OnEmptyRefreshListener;

/**
 * 空数据 / 出错时的占位布局：图片、提示文字、按钮（点击回调 OnEmptyRefreshListener）
 */
public class EmptyLayout extends LinearLayout {
    public final ImageView ivEmpty;
    public final TextView tvMessage;
    public final TextView tvButton;
    private OnEmptyRefreshListener listener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Clickable so that touches stop here and do not fall through to a list it covers.
        setClickable(true);
        ivEmpty = new ImageView(context);
        tvMessage = new TextView(context);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setTextColor(ContextCompat.getColor(context, R.color.grey_858b9c));
        tvButton = new TextView(context);
        tvButton.setTextColor(ContextCompat.getColor(context, R.color.blue_3d81f2));
        tvButton.setOnClickListener(v -> {
            // With no listener registered the tap does nothing, so a button can be shown before a
            // listener is set.
            if (listener != null) listener.onRefresh();
        });
        addView(ivEmpty);
        addView(tvMessage);
        addView(tvButton);
    }

    public void setOnEmptyRefreshListener(OnEmptyRefreshListener listener) {
        this.listener = listener;
    }

    public void showEmpty() {
        showEmpty(R.drawable.img_data_empty, "暂无数据");
    }

    public void showEmpty(@DrawableRes int resId, String message) {
        show(resId, message, null);
    }

    public void showError(int code, String message) {
        // An empty or null message falls back to a text with the code, e.g. code 500 with no
        // message shows "加载失败(500)"; the error state always offers the retry button.
        show(R.drawable.ic_err, TextUtils.isEmpty(message) ? "加载失败(" + code + ")" : message, "重新加载");
    }

    public void showEmptyText(String message, String button) {
        show(R.drawable.img_data_empty, message, button);
    }

    public void setEmptyMessage(String message, String button) {
        showEmptyText(message, button);
    }

    private void show(@DrawableRes int resId, String message, String button) {
        ivEmpty.setImageResource(resId);
        tvMessage.setText(message);
        tvButton.setText(button);
        // A null or empty button text hides the button completely, so no empty clickable area
        // remains.
        tvButton.setVisibility(TextUtils.isEmpty(button) ? View.GONE : View.VISIBLE);
        setVisibility(View.VISIBLE);
    }
}
