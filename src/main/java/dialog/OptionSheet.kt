/*
 * A bottom sheet with two rows that reports which one was tapped. The first row yields 0 and the
 * second yields 1, and the sheet closes before the listener hears of it.
 */
package dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.solsavio.common.base.BaseDialog
import com.solsavio.evidence.databinding.ViewDialogFileSelectionBinding
import listener.OnSelectListener

/**
 * 底部选项 Dialog 对象: 第 0 项、第 1 项
 */
class OptionSheet(context: Context) : BaseDialog<ViewDialogFileSelectionBinding>(context) {

    private var listener: OnSelectListener? = null

    init {
        initializeDefault()
        // Bottom gravity with full width and wrapped height places the dialog along the screen's
        // bottom edge.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.llPic.setOnClickListener { select(0) }
        binding.llVideo.setOnClickListener { select(1) }
    }

    fun setOnSelectListener(listener: OnSelectListener?): OptionSheet {
        this.listener = listener
        return this
    }

    private fun select(position: Int) {
        dismiss()
        listener?.onSelect(position)
    }

    companion object {
        /**
         * context!! throws when a null context is passed.
         */
        @JvmStatic
        fun create(context: Context?) = OptionSheet(context!!)
    }
}
