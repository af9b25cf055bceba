/*
 * Reads the platform status bar height in pixels from system resources, and falls back to 0 when
 * the dimension is absent.
 */
package config

import android.content.res.Resources

/**
 * 页面边距: 顶部留出状态栏的高度
 */
object MarginConfig {
    val topMargin: Int
        get() {
            val res = Resources.getSystem()
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }
}
