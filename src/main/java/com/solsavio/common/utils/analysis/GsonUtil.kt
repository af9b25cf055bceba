/*
 * Converts between JSON and objects with one shared Gson instance. Null or empty input and any
 * parse exception give null instead of throwing.
 */
package com.solsavio.common.utils.analysis

import com.google.gson.Gson

/**
 * JSON 转换
 */
object GsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? =
        if (json.isNullOrEmpty()) null else try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
