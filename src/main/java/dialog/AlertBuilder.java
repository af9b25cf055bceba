/*
 * Builds an AppCompat alert dialog in the dialogStyle theme, fills its title, message and buttons
 * from plain strings, and passes button presses to an optional DialogCallback. The button
 * listeners read the callback field only when a button is pressed, so setCallback may be called
 * before or after setContent.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import callback.DialogCallback;

import com.solsavio.common.R;

/**
 * 提示信息 Dialog 对象
 */
public class AlertBuilder extends AlertDialog.Builder {

    /**
     * This field is read on each button press, so a null value means the buttons close the dialog
     * without notifying anyone.
     */
    public DialogCallback callback;

    private void onPositiveClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onConfirm();
        }
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    public AlertBuilder(@NonNull Context context) {
        super(context, R.style.dialogStyle);
    }

    public static AlertBuilder create(Context context) {
        return new AlertBuilder(context);
    }

    public AlertBuilder setCallback(DialogCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * An empty or null title leaves any earlier title as it was, and a null content becomes an
     * empty message. An empty cancel label adds no negative button. setPositiveButton is called
     * whatever confirm holds.
     */
    public AlertBuilder setContent(String title, String content, String confirm, String cancel) {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        setMessage(TextUtils.isEmpty(content) ? "" : content);
        setPositiveButton(confirm,this::onPositiveClick);
        if (!TextUtils.isEmpty(cancel)) {
            setNegativeButton(cancel,this::onNegativeClick);
        }
        return this;
    }
}
