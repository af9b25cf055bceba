/*
 * A waiting dialog shown while a file hash is computed; show(cancelable) shows it only when it is
 * hidden, and hide dismisses it only when it is showing.
 */
package dialog

import android.content.Context
import com.solsavio.common.base.BaseDialog
import com.solsavio.evidence.databinding.ViewDialogHashBinding

/**
 * 计算文件哈希值时的等待 Dialog 对象
 */
class HashDialog(context: Context) : BaseDialog<ViewDialogHashBinding>(context) {

    init {
        initializeDefault()
        binding.tvTips.text = "正在计算文件哈希值，请稍候……"
    }

    fun show(cancelable: Boolean) {
        setCancelable(cancelable)
        if (!isShowing) show()
    }

    override fun hide() {
        if (isShowing) dismiss()
    }
}
