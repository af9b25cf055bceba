/*
 * Singleton that implements HomeApi by forwarding each call unchanged to a service built by
 * RetrofitFactory.
 */
package com.solsavio.home.subscribe

import com.solsavio.common.http.factory.RetrofitFactory
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.AuthModel
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Flowable

object HomeSubscribe : HomeApi {
    /**
     * A getter, not a stored value: each call runs createCommonService again, so any caching is up
     * to RetrofitFactory.
     */
    private val homeApi: HomeApi get() = RetrofitFactory.instance.createCommonService(HomeApi::class.java)

    override fun getServerTime(): Flowable<ApiResponse<Long?>> {
        return homeApi.getServerTime()
    }

    override fun postScanResult(requestBody: RequestBody): Flowable<ApiResponse<Any?>> {
        return homeApi.postScanResult(requestBody)
    }

    override fun checkKol(): Flowable<ApiResponse<Any?>> {
        return homeApi.checkKol()
    }

    override fun getAuthInfo(): Flowable<ApiResponse<AuthModel>> {
        return homeApi.getAuthInfo()
    }
}
