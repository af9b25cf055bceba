/*
 * Builds Retrofit service proxies over shared OkHttp clients, with Gson parsing and RxJava 3
 * return types. An interceptor adds a token header to each request when a token exists. The
 * download client copies the main client, interceptor included, and only lengthens its read and
 * write timeouts. Each create call builds a new Retrofit with the current AppConfig address, so
 * services created after an address change use the new one.
 */
package com.solsavio.common.http.factory

import com.solsavio.base.utils.AppConfig
import com.solsavio.common.utils.helper.AccountHelper
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 服务: 地址取自 AppConfig 的设置
 */
class RetrofitFactory private constructor() {

    /**
     * Built once, on the first service creation, and shared by every service.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = AccountHelper.getToken()
                // The token is read on every request, so a login or logout applies to later calls
                // without rebuilding the client; a null or empty token leaves the request
                // unchanged.
                val request = if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header("token", token).build()
                chain.proceed(request)
            }
            .build()
    }

    private val downloadClient: OkHttpClient by lazy {
        // newBuilder shares the connection pool and interceptors; reads and writes get 10 minutes
        // instead of 30 seconds, and connecting keeps 15 seconds.
        client.newBuilder()
            .readTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .build()
    }

    /**
     * Retrofit throws IllegalArgumentException when a base address with a path does not end in a
     * slash.
     */
    private fun retrofit(baseUrl: String, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = createCommonService(service)

    fun <T> createCommonService(service: Class<T>): T = retrofit(AppConfig.baseUrl, client).create(service)

    /**
     * Same client and token handling, against the secondary address.
     */
    fun <T> createSecondaryService(service: Class<T>): T = retrofit(AppConfig.secondaryUrl, client).create(service)

    fun <T> createDownloadService(service: Class<T>): T = retrofit(AppConfig.baseUrl, downloadClient).create(service)

    companion object {
        @JvmField
        val instance = RetrofitFactory()

        @JvmStatic
        fun getInstance(): RetrofitFactory = instance
    }
}
