/*
 * Builds request parameters in insertion order and turns either map into a JSON body with one
 * shared Gson.
 */
package com.solsavio.common.http.repository

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 请求参数: append 为字符串参数 (查询参数 map 或 JSON 请求体 params), appendAny 保留值的类型 (JSON 请求体 paramsAny)
 */
class HttpParams {

    val map: MutableMap<String, String> = LinkedHashMap()

    val mapAny: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Null values are skipped; others are stringified in both maps, so 5 is sent as the JSON
     * string "5".
     */
    fun append(key: String, value: Any?): HttpParams {
        if (value != null) {
            map[key] = value.toString()
            mapAny[key] = value.toString()
        }
        return this
    }

    /**
     * Keeps the value's own type, so 5 becomes the JSON number 5; it touches only mapAny, so
     * params() leaves it out.
     */
    fun appendAny(key: String, value: Any?): HttpParams {
        if (value != null) {
            mapAny[key] = value
        }
        return this
    }

    fun params(): RequestBody = toBody(map)

    fun paramsAny(): RequestBody = toBody(mapAny)

    /**
     * The media type fixes UTF-8 as the body's charset.
     */
    private fun toBody(values: Map<String, Any>): RequestBody =
        gson.toJson(values).toRequestBody("application/json; charset=utf-8".toMediaType())

    private companion object {
        val gson = Gson()
    }
}
