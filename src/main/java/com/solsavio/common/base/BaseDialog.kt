/*
 * Base dialog that inflates its ViewBinding by reflection from the subclass's type argument and
 * sets it as wrap-content content. Subclasses call initialize, or initializeDefault for no
 * animation and no key handling, before using binding. anim adds enter and exit animations on the
 * root view, and close makes the dialog consume every key event.
 */
package com.solsavio.common.base

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.solsavio.base.utils.DialogAnimUtils
import com.solsavio.common.R
import java.lang.reflect.ParameterizedType

/**
 *
 * describe：对话框基础类
 */
abstract class BaseDialog<VB : ViewBinding> : Dialog {

    constructor(context: Context) : super(context, R.style.appDialogStyle)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    protected lateinit var binding: VB

    /**
     * 初始化
     * @param anim 需要动画
     * @param close 可关闭
     */
    protected open fun initialize(anim: Boolean = false, close: Boolean = false) {
        // Only a direct subclass that names a concrete binding, such as class X :
        // BaseDialog<DialogXBinding>, gives a ParameterizedType here; otherwise nothing is set up
        // and binding stays uninitialized.
        val params = javaClass.genericSuperclass
        if (params is ParameterizedType) {
            try {
                // 反射
                val vbClass: Class<VB>? = params.actualTypeArguments[0] as? Class<VB>
                val method = vbClass?.getMethod("inflate", LayoutInflater::class.java)
                // Calls the binding's static inflate(LayoutInflater), hence the null receiver; a
                // missing method or a null result fails the cast and is rethrown as
                // IllegalStateException.
                binding = method?.invoke(null, layoutInflater) as VB
            } catch (e: Exception) { throw IllegalStateException(e) }
            // 设置关联对话框的view, 设置宽高
            setContentView(binding.root, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            // 设置动画
            if(anim) {
                // 对话框进入动画, 给根布局设置动画
                setOnShowListener { binding.root.startAnimation(DialogAnimUtils.enterAnimation(context)) }
                // 对话框退出动画, 给根布局设置动画
                setOnDismissListener { binding.root.startAnimation(DialogAnimUtils.exitAnimation(context)) }
            }
            if(close) {
                // 拦截所有按键
                setOnKeyListener { _, _, _ -> true }
                setCancelable(true)
            }
        }
    }

    /**
     * 初始化默认实现
     */
    protected open fun initializeDefault() {
        initialize(false, false)
    }
}
