package com.solsavio.common.utils.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * 把一个未显示的 View 按给定宽高排版后绘制成图片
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
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        callback.onBitmap(bitmap)
        callback.onComplete()
    }
}
