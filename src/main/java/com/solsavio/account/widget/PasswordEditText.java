/*
 * A compound password field: a container that inflates view_password_edit, keeps its EditText and
 * a toggle ImageView, and switches text visibility when the icon is tapped. Setup runs from the
 * onInitialize override, and only when shouldInflate() returns true. Until then editText and
 * toggleIcon stay null, so getEditText returns null and setText throws.
 */
package com.solsavio.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.solsavio.base.widget.SimpleViewGroup;
import com.solsavio.common.utils.ViewUtils;

import com.solsavio.account.R;

public class PasswordEditText extends SimpleViewGroup {
    public EditText editText;
    public ImageView toggleIcon;

    public PasswordEditText(Context context) {
        super(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInitialize() {
        if (shouldInflate()) {
            this.setupViews();
        }
    }

    public final void setupViews() {
        // Inflated with no parent, so the layout root's layout_ attributes are dropped. The view
        // is added under this group only at the end of the method.
        View inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.view_password_edit, null);
        this.editText = inflate.findViewById(R.id.et_code);
        this.toggleIcon = inflate.findViewById(R.id.iv_method);
        // Both fields must be assigned before this listener can run, since updateToggleIcon reads
        // them.
        this.toggleIcon.setOnClickListener(v -> updateToggleIcon(v));
        this.addView(inflate);
    }

    private void updateToggleIcon(final View view) {
        // The boolean from togglePassword picks between the hide and show drawables, so the icon
        // follows the text's current state after each tap.
        boolean visible = ViewUtils.togglePassword(this.editText);
        ViewUtils.setStateImage(this.toggleIcon, visible, R.drawable.ic_text_hide, R.drawable.ic_text_show);
    }

    public EditText getEditText() {
        return this.editText;
    }

    /**
     * Works only after setupViews has run; otherwise editText is null and this throws
     * NullPointerException.
     */
    public void setText(final CharSequence text) {
        this.editText.setText(text);
    }
}
