/*
 * A share dialog. setParams stores and shows the link and the code. The copy button dismisses the
 * dialog, then puts both on the clipboard as one labelled text.
 */
package widget

import android.content.Context
import com.solsavio.base.utils.copyToClipboard
import com.solsavio.common.base.BaseDialog
import com.solsavio.evidence.databinding.ViewDialogEvidenceShareBinding

/**
 * 证据分享 Dialog 对象: 链接与提取码, 确定时复制二者
 */
class ExtractCodeDialog(context: Context) : BaseDialog<ViewDialogEvidenceShareBinding>(context) {

    private var url = ""
    private var code = ""

    init {
        initialize(true, false)
        binding.tvDialogSure.text = "复制"
        binding.tvDialogCancel.text = "取消"
        binding.tvDialogSure.setOnClickListener {
            dismiss()
            context.copyToClipboard("evidenceShare", "链接：$url 提取码：$code")
        }
        binding.tvDialogCancel.setOnClickListener { dismiss() }
    }

    fun setParams(url: String?, code: String?): ExtractCodeDialog {
        // Null inputs become empty strings, so the copied text never contains "null".
        this.url = url ?: ""
        this.code = code ?: ""
        binding.tvUrl.text = "链接：${this.url}"
        binding.tvCode.text = "提取码：${this.code}"
        return this
    }

    companion object {
        /**
         * context!! throws when called with a null context.
         */
        @JvmStatic
        fun with(context: Context?) = ExtractCodeDialog(context!!)
    }
}
