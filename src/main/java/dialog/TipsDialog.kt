/*
 * A success dialog. setContent stores the confirm action and fills the title and duration text,
 * and show displays the dialog only once. The confirm button dismisses the dialog before running
 * the action.
 */
package dialog

import android.content.Context
import android.view.View
import com.solsavio.common.base.BaseDialog
import com.solsavio.evidence.databinding.ViewDialogTipsBinding

/**
 * 取证提交成功的提示 Dialog 对象: 标题、取证时长, 点确定后回调
 */
class TipsDialog(context: Context) : BaseDialog<ViewDialogTipsBinding>(context) {

    private var onSure: (() -> Unit)? = null

    init {
        initialize(true, false)
        binding.tvDialogSure.text = "确定"
        binding.tvDialogSure.setOnClickListener {
            dismiss()
            onSure?.invoke()
        }
    }

    /**
     * @param type 时长文本
     * @param count 时长 (秒), 0 时不显示时长
     * @param title 提示标题
     */
    fun setContent(type: String, count: Long, title: String, onSure: () -> Unit): TipsDialog {
        this.onSure = onSure
        binding.tvDialogTip.text = "提交成功"
        binding.tvContent.text = title
        // type is already formatted text; count only decides visibility, so a count of 0 hides the
        // line whatever type says.
        binding.tvResult.text = "取证时长：$type"
        binding.tvResult.visibility = if (count > 0) View.VISIBLE else View.GONE
        return this
    }

    fun show(cancelable: Boolean) {
        setCancelable(cancelable)
        if (!isShowing) show()
    }
}
