/*
 * A listener with one method for the confirm button and one for the cancel button.
 */
package callback;

/**
 * 对话框按钮回调
 */
public interface DialogCallback {
    void onConfirm();

    void onCancel();
}
