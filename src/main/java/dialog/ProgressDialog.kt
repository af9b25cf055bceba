/*
 * A progress dialog that starts non-cancelable with its bar's max at 100, so progress is a
 * percentage. Type 1 also shows that percentage as text. The alias setters forward to setType,
 * setText and setProgress.
 */
package dialog

import android.content.Context
import android.view.View
import com.solsavio.common.base.BaseDialog
import com.solsavio.evidence.databinding.ViewDialogProgressBinding

/**
 * 下载进度 Dialog 对象: 标题、进度条; 类型 1 时另显示百分比
 */
class ProgressDialog(context: Context) : BaseDialog<ViewDialogProgressBinding>(context) {

    private var type = 0

    init {
        initializeDefault()
        setCancelable(false)
        binding.pbProcess.max = 100
        binding.tvContent.visibility = View.GONE
    }

    fun setType(type: Int): ProgressDialog {
        this.type = type
        binding.tvContent.visibility = if (type == 1) View.VISIBLE else View.GONE
        return this
    }

    fun setProgressType(type: Int) = setType(type)

    fun setMode(mode: Int) = setType(mode)

    fun setText(title: String?): ProgressDialog {
        binding.tvTitle.text = title ?: ""
        return this
    }

    fun setTitleText(title: String?) = setText(title)

    fun setProgress(progress: Int) {
        binding.pbProcess.progress = progress
        // The text updates only in type 1, so progress 42 shows "42%"; other types leave the label
        // hidden and unchanged.
        if (type == 1) binding.tvContent.text = "$progress%"
    }

    fun updateProgress(progress: Int) = setProgress(progress)
}
