/*
 * Thin wrappers over android.util.Log. d takes the caller's tag; e, info and log use the fixed
 * TAG; a null message is logged as empty text.
 */
package com.solsavio.base.utils

import android.util.Log

/**
 * 日志
 */
object LogUtil {

    private const val TAG = "baoquan"

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "")
    }

    @JvmStatic
    fun info(msg: String?) {
        Log.i(TAG, msg ?: "")
    }

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg ?: "")
    }
}
