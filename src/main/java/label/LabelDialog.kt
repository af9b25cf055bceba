/*
 * A label-editing dialog. Cancel just closes it. Confirm trims the input and keeps the dialog open
 * with a toast when nothing is left; otherwise it closes the dialog and passes the label to the
 * callback.
 */
package label

import android.content.Context
import com.solsavio.base.utils.ToastUtils
import com.solsavio.common.base.BaseDialog
import com.solsavio.evidence.databinding.ViewDialogLabelEditBinding
import listener.LabelCallback

/**
 * 证据标签编辑 Dialog 对象
 */
class LabelDialog(context: Context) : BaseDialog<ViewDialogLabelEditBinding>(context) {

    private var callback: LabelCallback? = null

    init {
        initialize(true, false)
        binding.tvDialogSure.text = "确定"
        binding.tvDialogCancel.text = "取消"
        binding.etInput.hint = "请输入文件标签"
        binding.tvDialogCancel.setOnClickListener { dismiss() }
        binding.tvDialogSure.setOnClickListener {
            // A null text becomes empty, and trimming turns whitespace-only input into empty, so
            // both cases reach the toast branch.
            val label = binding.etInput.text?.toString()?.trim() ?: ""
            if (label.isEmpty()) {
                ToastUtils.showShort("请输入文件标签", context)
            } else {
                dismiss()
                callback?.onLabelChanged(label)
            }
        }
    }

    fun setCallback(callback: LabelCallback?): LabelDialog {
        this.callback = callback
        return this
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = LabelDialog(context)
    }
}
