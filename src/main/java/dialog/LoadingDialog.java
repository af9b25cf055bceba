/*
 * Loading dialog in the loadingStyle theme, with show and hide helpers that are safe to call
 * repeatedly and a label for upload progress as a percentage.
 */
package dialog;

import android.content.Context;

import com.solsavio.common.base.BaseDialog;
import com.solsavio.common.databinding.ViewDialogLoadingBinding;

import com.solsavio.common.R;

/**
 * 加载 Dialog 对象
 */
public class LoadingDialog extends BaseDialog<ViewDialogLoadingBinding> {

    public LoadingDialog(Context context) {
        super(context, R.style.loadingStyle);
        initializeDefault();
    }

    /**
     * hide is overridden to dismiss instead, and only while showing, so repeated calls do nothing
     * extra.
     */
    @Override
    public void hide() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * show() is skipped when the dialog is already visible, so this also just updates cancelable
     * on a visible dialog.
     */
    public void setCancelableAndShow(boolean cancelable) {
        setCancelable(cancelable);
        if (!isShowing()) {
            show();
        }
    }

    /**
     * 显示上传进度
     */
    public void setProgress(int progress) {
        // The value is not clamped: 42 shows as "42%", and values outside 0–100 show unchanged.
        binding.tvMsg.setText(progress + "%");
    }
}
