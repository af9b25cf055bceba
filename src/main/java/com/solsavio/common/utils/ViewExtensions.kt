/*
 * Kotlin extension shortcuts over ViewUtils and the platform views: status bar padding,
 * visibility, bold text, colored text, trimmed EditText content and opening a link.
 */
package com.solsavio.common.utils

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView

fun View.applyStatusBarPadding() = ViewUtils.statusBarPadding(this)

fun View.showView() {
    visibility = View.VISIBLE
}

fun TextView.applyTextStyle() {
    setTypeface(typeface, Typeface.BOLD)
}

fun TextView.rColor(text: String, colorRes: Int) = ViewUtils.setTextWithColor(this, text, colorRes)

/**
 * Null text gives an empty string, and surrounding whitespace is trimmed.
 */
fun EditText.getTextString(): String = text?.toString()?.trim() ?: ""

fun EditText.textOf(): String = getTextString()

fun formatUpToTwo(value: Double): String = value.formatUpToTwo()

/** 用浏览器打开链接 */
fun openUrl(context: Context, url: String) {
    // NEW_TASK lets a context that is not an activity start the browser.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
