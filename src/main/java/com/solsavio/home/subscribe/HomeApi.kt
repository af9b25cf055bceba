/*
 * Retrofit declarations of four endpoints, each returning a Flowable of ApiResponse. The relative
 * paths resolve against the base URL of the Retrofit instance that creates the service.
 */
package com.solsavio.home.subscribe

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.AuthModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Flowable

/**
 * HomeSubscribe implements this same interface to forward each call.
 */
interface HomeApi {

    /**
     * 服务器时间 (毫秒)
     */
    @GET("swallow/system/time")
    fun getServerTime(): Flowable<ApiResponse<Long?>>

    /**
     * 提交扫码结果
     */
    @POST("swallow/scan/result")
    fun postScanResult(@Body requestBody: RequestBody): Flowable<ApiResponse<Any?>>

    /**
     * 检查当前用户是否为KOL
     */
    @GET("swallow-user/kol/check")
    fun checkKol(): Flowable<ApiResponse<Any?>>

    /**
     * 当前用户的实名认证状态
     */
    @GET("swallow-user/auth/info")
    fun getAuthInfo(): Flowable<ApiResponse<AuthModel>>
}
