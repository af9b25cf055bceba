/*
 * Builds the failure-report dialog fluently. config fills the message, the content line and both
 * button labels, and callback stores the listener. Either button dismisses the dialog before
 * notifying that listener.
 */
package dialog

import android.content.Context
import callback.DialogCallback
import com.solsavio.common.base.BaseDialog
import com.solsavio.evidence.databinding.ViewDialogReportBinding

/**
 * 取证失败报告 Dialog 对象: 失败原因与内容; 重试 (确定) 回调 onConfirm, 复制回调 onCancel
 */
class DialogBuilder(context: Context) : BaseDialog<ViewDialogReportBinding>(context) {

    private var callback: DialogCallback? = null

    init {
        initialize(true, false)
        // Both buttons dismiss before calling back; with no callback set, a click only closes the
        // dialog.
        binding.tvRetry.setOnClickListener {
            dismiss()
            callback?.onConfirm()
        }
        binding.tvCopy.setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
    }

    fun callback(callback: DialogCallback?): DialogBuilder {
        this.callback = callback
        return this
    }

    /**
     * @param canRetry 还可重试一次
     */
    fun config(errorMsg: String?, content: String?, canRetry: Boolean): DialogBuilder {
        binding.tvErrorMsg.text = errorMsg ?: ""
        binding.tvUrl.text = content ?: ""
        binding.tvCopy.text = "复制链接"
        // Only the label changes with canRetry: this button calls onConfirm either way.
        binding.tvRetry.text = if (canRetry) "重试" else "确定"
        return this
    }

    companion object {
        @JvmStatic
        fun create(context: Context?) = DialogBuilder(context!!)
    }
}
