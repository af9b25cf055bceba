/*
 * Retrofit declarations for personal certification: certify posts a raw request body and yields an
 * AliAuthModel, and queryCertify fetches a result by certifyId. Both emit an ApiResponse through a
 * Flowable.
 */
package com.solsavio.certification.subscribe

import com.solsavio.certification.model.AliAuthModel
import com.solsavio.common.http.repository.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Flowable

interface CertificationApi {

    @POST("swallow-user/personal/ali/certify")
    fun certify(@Body requestBody: RequestBody): Flowable<ApiResponse<AliAuthModel>>

    @GET("swallow-user/personal/ali/query")
    fun queryCertify(@Query("certifyId") certifyId: String): Flowable<ApiResponse<Any>>
}
