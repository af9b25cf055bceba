/*
 * Base popup window held weakly by an Activity; it inflates its ViewBinding by reflection from the
 * subclass's type argument and shows it full-width with slide transitions from the bottom. When
 * dark is set, every show overload first lowers the activity window's alpha to 0.7, and the
 * dismiss listener restores it to 1.0, both through the same captured WindowManager.LayoutParams.
 * Subclasses must call initialize after construction, because it reads the activity reference set
 * by the constructors.
 */
package com.solsavio.common.base

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.transition.Slide
import android.transition.Visibility
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

/**
 *
 * describe： 弹出窗口基础类
 */
@SuppressLint("NewApi")
abstract class BasePopupWindow<VB : ViewBinding> : PopupWindow {

    constructor(activity: Activity) : super() {
        attachActivity(activity)
    }

    constructor(activity: Activity, dark: Boolean = false) : super() {
        attachActivity(activity, dark)
    }

    protected lateinit var binding: VB
    /**
     * Held weakly so the popup does not keep the activity reachable; get returns null once the
     * activity has been collected.
     */
    private var weakActivity: WeakReference<Activity>? = null
    /**
     * The activity window's attributes object captured at attach time; dimming and restoring edit
     * its alpha and write it back to the window.
     */
    private var layoutParams: WindowManager.LayoutParams? = null
    private var dark = false

    protected fun getActivity(): Activity? {
        return weakActivity?.get()
    }

    private fun attachActivity(activity: Activity, dark: Boolean = false) {
        weakActivity = WeakReference(activity)
        layoutParams = weakActivity?.get()?.window?.attributes
        this.dark = dark
    }

    /**
     * 初始化
     */
    protected open fun initialize() {
        // 反射
        val params = javaClass.genericSuperclass
        if (params is ParameterizedType) {
            try {
                val vbClass: Class<VB>? = params.actualTypeArguments[0] as? Class<VB>
                val method = vbClass?.getMethod("inflate", LayoutInflater::class.java)
                // Uses the same reflective inflate as the dialog base class, with the activity's
                // inflater; any failure is rethrown as IllegalStateException.
                binding = method?.invoke(null, weakActivity?.get()?.layoutInflater) as VB
            } catch (e: Exception) { throw IllegalStateException(e) }
            // 布局
            contentView = binding.root
            // 焦点设置为true
            isFocusable = true
            // 点外部关闭, 设置为false, 点外部不可关闭
            isOutsideTouchable = true
            // 设置透明背景
            setBackgroundDrawable(ColorDrawable(0x00000000))
            //动画
            setTransition()
            //设置弹出窗口的高度和宽度
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            //软键盘弹出时调整布局
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // 事件监听
            bindDismissListener()
        }
    }

    /**
     * 给予监听
     */
    private fun bindDismissListener() {
        // The listener is registered only when dark is set. A later setOnDismissListener by a
        // subclass replaces it and so drops the alpha restore.
        if (dark) {
            // 还原窗口透明度
            setOnDismissListener {
                layoutParams?.alpha = 1.0f
                weakActivity?.get()?.window?.attributes = layoutParams
            }
        }
    }

    /**
     * 背景变暗
     */
    private fun dimWindow() {
        // Runs before each show call, so the dim is applied as the window appears, for example
        // alpha 1.0 becomes 0.7.
        if (dark) {
            layoutParams?.alpha = 0.7f
            weakActivity?.get()?.window?.attributes = layoutParams
        }
    }

    /**
     * 内容展示过度效果: 滑动
     */
    @SuppressLint("NewApi")
    protected fun setTransition(setting: Boolean = true) {
        if (setting) {
            val slideIn = Slide()
            // Both slides last 500 ms and use the bottom edge, so content rises from the bottom
            // and leaves toward it.
            slideIn.duration = 500
            slideIn.mode = Visibility.MODE_IN
            slideIn.slideEdge = Gravity.BOTTOM
            enterTransition = slideIn

            val slideOut = Slide()
            slideOut.duration = 500
            slideOut.mode = Visibility.MODE_OUT
            slideOut.slideEdge = Gravity.BOTTOM
            exitTransition = slideOut
        } else {
            enterTransition = null
            exitTransition = null
            // -1 asks PopupWindow for its default animation style, so turning off the transitions
            // does not remove all animation.
            animationStyle = -1
        }
    }

    override fun showAsDropDown(anchor: View?) {
        dimWindow()
        super.showAsDropDown(anchor)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        dimWindow()
        super.showAtLocation(parent, gravity, x, y)
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        dimWindow()
        super.showAsDropDown(anchor, xoff, yoff)
    }

    @SuppressLint("NewApi")
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        dimWindow()
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
