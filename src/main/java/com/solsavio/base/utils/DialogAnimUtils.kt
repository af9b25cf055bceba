/*
 * Builds dialog enter and exit animations by combining a scale about the view's centre with a
 * fade. Enter grows from 0.8 to full size while fading in; exit runs the reverse.
 */
package com.solsavio.base.utils

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

/**
 * 对话框进入、退出动画: 缩放加淡入淡出
 */
object DialogAnimUtils {

    @JvmStatic
    fun enterAnimation(context: Context): Animation = animation(context, 0.8f, 1f, 0f, 1f)

    @JvmStatic
    fun exitAnimation(context: Context): Animation = animation(context, 1f, 0.8f, 1f, 0f)

    private fun animation(context: Context, fromScale: Float, toScale: Float, fromAlpha: Float, toAlpha: Float): Animation {
        val set = AnimationSet(true)
        set.addAnimation(ScaleAnimation(fromScale, toScale, fromScale, toScale,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f))
        set.addAnimation(AlphaAnimation(fromAlpha, toAlpha))
        // The duration set on the AnimationSet, the platform's short animation time, applies to
        // both the scale and the fade.
        set.duration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
        return set
    }
}
