/*
 * Stateless view helpers, called directly or through the extension functions: status bar height
 * and padding, keyword coloring, text color, state images and password visibility. Color arguments
 * are resource ids, resolved against the view's own context.
 */
package com.solsavio.common.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * 视图工具
 */
object ViewUtils {

    /** 状态栏高度 */
    @JvmStatic
    fun statusBarHeight(view: View): Int {
        val res = view.resources
        // Reads the platform's status_bar_height dimension and returns 0 when that resource is
        // absent.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** 顶部留出状态栏的高度; resize 时视图的固定高度也加上它 */
    @JvmStatic
    @JvmOverloads
    fun statusBarPadding(view: View, resize: Boolean = true) {
        val height = statusBarHeight(view)
        // The height is added to the existing top padding, so calling this twice pads the view
        // twice.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        val params = view.layoutParams
        // Only a fixed positive height grows, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) are left
        // as they are. Example: a 48px view under a 24px bar becomes 72px.
        if (resize && params != null && params.height > 0) {
            params.height += height
            view.layoutParams = params
        }
    }

    /** 文本中的关键字着色 */
    @JvmStatic
    fun highlightKeyword(textView: TextView, text: String, keyword: String, colorRes: Int) {
        val span = SpannableString(text)
        // An empty keyword would match at every index, so it is skipped and the plain text is
        // shown.
        if (keyword.isNotEmpty()) {
            val color = ContextCompat.getColor(textView.context, colorRes)
            var index = text.indexOf(keyword)
            while (index >= 0) {
                span.setSpan(ForegroundColorSpan(color), index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes after the end of each match, so overlapping matches are not
                // colored: "aa" in "aaaa" marks 0–2 and 2–4 only.
                index = text.indexOf(keyword, index + keyword.length)
            }
        }
        textView.text = span
    }

    @JvmStatic
    fun setTextWithColor(textView: TextView, text: String, colorRes: Int) {
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }

    @JvmStatic
    fun setStatusText(textView: TextView, text: String, colorRes: Int) = setTextWithColor(textView, text, colorRes)

    @JvmStatic
    fun setStateImage(imageView: ImageView, state: Boolean, trueRes: Int, falseRes: Int) {
        imageView.setImageResource(if (state) trueRes else falseRes)
    }

    /** 切换密码的明文/密文显示, 返回是否为明文 */
    @JvmStatic
    fun togglePassword(editText: EditText): Boolean {
        // True while the text is masked, which means it becomes plain text after the switch. This
        // same value is returned.
        val visible = editText.transformationMethod is PasswordTransformationMethod
        editText.transformationMethod =
            if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Puts the cursor at the end of the text after the switch; null text counts as length 0.
        editText.setSelection(editText.text?.length ?: 0)
        return visible
    }
}
