/*
 * Shows a custom confirmation dialog through a view binding, with a title, body text, a confirm
 * button, an optional cancel button and an optional checkbox hint. Callers create the dialog, set
 * a callback, then call bindContent or one of its shorthand wrappers. Each wrapper passes into
 * bindContent with preset gravity and checkbox flags. Either button dismisses the dialog before it
 * notifies the callback. setOverlayType lets the dialog appear as a system overlay window.
 */
package dialog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import callback.DialogCallback;

import com.solsavio.common.base.BaseDialog;
import com.solsavio.common.databinding.ViewDialogBinding;

import androidx.annotation.NonNull;

/**
 * 提示信息 Dialog 对象
 */
public class ConfirmDialog extends BaseDialog<ViewDialogBinding> {

    /**
     * This field is read after dismissal on each click, so a null value means the buttons only
     * dismiss the dialog.
     */
    public DialogCallback callback;
    public boolean checked;

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog(@NonNull Context context) {
        super(context);
        initialize(true,true);
    }

    public ConfirmDialog setCallback(DialogCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * The dialog dismisses first, so a callback that opens another dialog runs after this one is
     * gone.
     */
    private void onCancelClick(View view) {
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void onConfirmClick(View view) {
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * An empty title hides the title view, and an empty cancel label hides the cancel button
     * together with its divider. These views are only ever hidden here, never shown again, so a
     * second call on the same instance keeps the earlier hidden state. Texts are still set on
     * hidden views, with null mapped to empty.
     */
    public ConfirmDialog bindContent(String title, CharSequence content, String confirm, String cancel, boolean center, boolean showCheck, CompoundButton.OnCheckedChangeListener listener) {
        if (TextUtils.isEmpty(title)) {
            binding.tvDialogTip.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(cancel)) {
            binding.viewLine.setVisibility(View.GONE);
            binding.tvDialogCancel.setVisibility(View.GONE);
        }
        // With center true the body text is centred; with false it is aligned left, which suits
        // long multi-line content.
        binding.tvDialogContainer.setGravity(center?Gravity.CENTER:Gravity.LEFT);

        binding.tvDialogTip.setText(TextUtils.isEmpty(title) ? "" : title);
        binding.tvDialogContainer.setText(TextUtils.isEmpty(content) ? "" : content);
        binding.tvDialogSure.setText(TextUtils.isEmpty(confirm) ? "" : confirm);
        binding.tvDialogCancel.setText(TextUtils.isEmpty(cancel) ? "" : cancel);

        binding.tvDialogCancel.setOnClickListener(this::onCancelClick);
        binding.tvDialogSure.setOnClickListener(this::onConfirmClick);

        // When showCheck is false, the hint row keeps its layout visibility and the listener is
        // never attached.
        if (showCheck){
            binding.hintMark.setVisibility(View.VISIBLE);
            binding.cb.setOnCheckedChangeListener(listener);
        }

        return this;
    }

    /**
     * The empty cancel label gives a single-button dialog with centred text.
     */
    public ConfirmDialog showSimple(String title, CharSequence content, String confirm) {
        return showWithTip(title, content, confirm, "");
    }

    public ConfirmDialog showWithTip(String title, CharSequence content, String confirm, String cancel) {
        return bindContent(title, content, confirm, cancel, true, false, null);
    }

    public ConfirmDialog showWithGravity(String title, CharSequence content, String confirm, String cancel,boolean center) {
        return bindContent(title, content, confirm, cancel, center, false, null);
    }

    /**
     * The body text is always centred here; only the checkbox flag and listener vary.
     */
    public ConfirmDialog showWithCheckBox(String title, CharSequence content, String confirm, String cancel,boolean showCheck,CompoundButton.OnCheckedChangeListener listener) {
        return bindContent(title, content, confirm, cancel, true,showCheck,listener);
    }

    /**
     * 将窗体类型设置为系统悬浮窗
     */
    public ConfirmDialog setOverlayType() {
        // From API 26 on, TYPE_APPLICATION_OVERLAY replaces TYPE_SYSTEM_ALERT for app windows, so
        // the type is chosen by SDK level.
        getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O?WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY:WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        return this;
    }
}
