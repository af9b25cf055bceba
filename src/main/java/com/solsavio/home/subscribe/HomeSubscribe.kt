package com.solsavio.home.subscribe

import com.solsavio.common.http.factory.RetrofitFactory
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.AuthModel
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Flowable as m_2

object HomeSubscribe : HomeApi {
    private val homeApi: HomeApi get() = RetrofitFactory.instance.createCommonService(HomeApi::class.java)

    override fun getServerTime(): m_2<ApiResponse<Long?>> {
        return homeApi.getServerTime()
    }

    override fun syncTime(): m_2<ApiResponse<Long>> {
        return homeApi.syncTime()
    }

    override fun postScanResult(requestBody: RequestBody): m_2<ApiResponse<Any?>> {
        return homeApi.postScanResult(requestBody)
    }

    override fun checkKol(): m_2<ApiResponse<Any?>> {
        return homeApi.checkKol()
    }

    override fun getAuthInfo(): m_2<ApiResponse<AuthModel>> {
        return homeApi.getAuthInfo()
    }
}
