package com.solsavio.evidence.subscribe

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.UserInfoModel
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Flowable as m_2

interface EvidenceApi {

    /**
     * 当前登录用户的信息 (提交取证前刷新)
     */
    @GET("swallow-user/user/info")
    fun getUserInfo(): m_2<ApiResponse<UserInfoModel>>
}
