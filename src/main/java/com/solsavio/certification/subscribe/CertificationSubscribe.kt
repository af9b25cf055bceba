/*
 * Singleton that implements CertificationApi by forwarding each call unchanged to a
 * Retrofit-generated proxy, so callers use this one object instead of building the service
 * themselves.
 */
package com.solsavio.certification.subscribe

import com.solsavio.certification.model.AliAuthModel
import com.solsavio.common.http.factory.RetrofitFactory
import com.solsavio.common.http.repository.ApiResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import io.reactivex.rxjava3.core.Flowable

object CertificationSubscribe : CertificationApi {

    /**
     * Built on first use from the shared Retrofit instance, then reused for every call.
     */
    private val certificationApi: CertificationApi by lazy {
        RetrofitFactory.getInstance().create(CertificationApi::class.java)
    }

    override fun certify(@Body requestBody: RequestBody): Flowable<ApiResponse<AliAuthModel>> {
        return certificationApi.certify(requestBody)
    }

    override fun queryCertify(certifyId: String): Flowable<ApiResponse<Any>> {
        return certificationApi.queryCertify(certifyId)
    }

}
