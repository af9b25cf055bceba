/*
 * Context extensions that read the first clipboard item as text and write a plain-text clip, with
 * an optional short toast shown before writing.
 */
package com.solsavio.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun Context.getClipboardText(): String {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    return if (!clipboard.hasPrimaryClip()) {
        ""
    } else {
        // Only item 0 is read. A missing clip, missing item or non-text item gives an empty string
        // instead of null.
        clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
    }
}

@JvmOverloads
fun Context.copyToClipboard(label: String, text: String, showToast: Boolean = true) {
    if (showToast) {
        ToastUtils.showShort("复制成功", this)
    }

    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}
