/*
 * Envelope Gson fills from each response; every field is null when missing from the JSON, and
 * @UnsafeVariance lets a var hold the covariant T.
 */
package com.solsavio.common.http.repository

/**
 * 接口返回的外层结构: statusCode "000000" 为成功
 */
class ApiResponse<out T> {
    var statusCode: String? = null
    var errorMessage: String? = null
    var data: @UnsafeVariance T? = null
}
