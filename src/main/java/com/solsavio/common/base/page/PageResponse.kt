/*
 * Shows a short toast for a non-empty message, getting the application by reflection so callers
 * need no Context.
 */
@file:JvmName("PageResponse")

package com.solsavio.common.base.page

import android.app.Application
import android.widget.Toast

/** 当前应用 */
internal fun currentApplication(): Application? = try {
    // Any failure of the reflective lookup gives null, and doResponse then shows nothing.
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
} catch (e: Exception) {
    null
}

/**
 * 提示接口返回的信息
 */
fun doResponse(message: String?) {
    if (message.isNullOrEmpty()) return
    val context = currentApplication() ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * The extension compiles to the same static signature as doResponse(String), so it needs another
 * JVM name.
 */
@JvmName("doResponseOf")
fun String?.doResponse() = doResponse(this)
