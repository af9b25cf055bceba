/*
 * Single-label message dialog. hide dismisses only while showing and setCancelableAndShow shows
 * only while hidden, so both methods can be called repeatedly.
 */
package dialog;

import android.content.Context;

import com.solsavio.common.base.BaseDialog;
import com.solsavio.common.databinding.ViewDialogMessageBinding;

import org.jetbrains.annotations.NotNull;

/**
 * 提示信息 Dialog 对象
 */
public class MessageDialog extends BaseDialog<ViewDialogMessageBinding> {

    public static MessageDialog create(Context context) {
        return new MessageDialog(context);
    }

    public MessageDialog(@NotNull Context context) {
        super(context);
        initializeDefault();
    }

    @Override
    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setCancelableAndShow(boolean cancelable) {
        setCancelable(cancelable);
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Returns this so the call chains after create(). The label can be set before or after the
     * dialog is shown.
     */
    public MessageDialog setMessage(String message) {
        binding.tvLabel.setText(message);
        return this;
    }
}
