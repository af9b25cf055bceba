/*
 * Renders a view into a bitmap: it forces an exact measure and a layout at the requested size,
 * then draws the view onto a Canvas backed by a new ARGB_8888 bitmap. The callback always gets
 * onStart and onComplete, and gets onBitmap between them only when both sizes are positive.
 */
package com.solsavio.common.utils.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * 把一个未显示的视图按给定尺寸排版并画成位图
 */
object GenerateHelper {

    interface Callback {
        fun onStart()

        fun onBitmap(bitmap: Bitmap)

        fun onComplete()
    }

    @JvmStatic
    fun generate(view: View, width: Int, height: Int, callback: Callback) {
        callback.onStart()
        // A zero or negative size skips rendering, so the callback sees onStart and then
        // onComplete with no bitmap.
        if (width > 0 && height > 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, width, height)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            callback.onBitmap(bitmap)
        }
        callback.onComplete()
    }
}
