/*
 * Shows toast messages through one shared Toast. The first call creates it from the application
 * context, and later calls reuse it by resetting its text and duration, so a new message replaces
 * the shown one.
 */
package com.solsavio.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

@SuppressLint("ShowToast")
object ToastUtils {

    /**
     * Created on the first call and kept for the life of the process.
     */
    private var toast: Toast? = null

    @JvmStatic
    @Synchronized
    fun showLong(str: String, context: Context) {
        if (toast == null) {
            toast = Toast.makeText(context.applicationContext, str, Toast.LENGTH_LONG)
        } else {
            toast?.setText(str)
            toast?.duration = Toast.LENGTH_LONG
        }
        toast?.show()
    }

    @JvmStatic
    @Synchronized
    fun showShort(str: String, context: Context) {
        if (toast == null) {
            toast = Toast.makeText(context.applicationContext, str, Toast.LENGTH_SHORT)
        } else {
            toast?.setText(str)
            toast?.duration = Toast.LENGTH_SHORT
        }
        toast?.show()
    }

    /**
     * Uses the short duration.
     */
    @JvmStatic
    fun show(str: String, context: Context) = showShort(str, context)
}
