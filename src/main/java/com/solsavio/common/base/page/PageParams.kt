/*
 * Collects named values with chainable append and copies them into an Intent through putExtras.
 * The requestCode entry is kept out of the extras and read only through requestCode.
 */
package com.solsavio.common.base.page

import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * 页面跳转参数, 作为 Intent 的 extras 传给目标页面; 键 "requestCode" 表示等待目标页面返回结果
 */
class PageParams {

    /**
     * Insertion order is kept; appending an existing key replaces its value but keeps its first
     * position.
     */
    val params: MutableMap<String, Any?> = LinkedHashMap()

    fun append(key: String, value: Any?): PageParams {
        params[key] = value
        return this
    }

    /** 等待返回结果时的请求码, 没有时为 null */
    val requestCode: Int?
        get() = params[REQUEST_CODE] as? Int

    fun putExtras(intent: Intent): Intent {
        for ((key, value) in params) {
            // The request code is read through requestCode and never arrives at the target as an
            // extra.
            if (key == REQUEST_CODE) continue
            // Branch order matters: a value that is both Parcelable and Serializable goes as
            // Parcelable, a Collection is copied into a Serializable ArrayList, and any other type
            // falls back to its toString.
            when (value) {
                // A null value adds no extra at all.
                null -> {}
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Collection<*> -> intent.putExtra(key, ArrayList(value))
                is Serializable -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value.toString())
            }
        }
        return intent
    }

    companion object {
        const val REQUEST_CODE = "requestCode"
    }
}
