package com.solsavio.evidence.subscribe

import com.solsavio.common.http.factory.RetrofitFactory
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.UserInfoModel
import io.reactivex.rxjava3.core.Flowable as m_2

object EvidenceSubscribe : EvidenceApi {
    private val evidenceApi: EvidenceApi by lazy { RetrofitFactory.instance.createCommonService(EvidenceApi::class.java) }

    override fun getUserInfo(): m_2<ApiResponse<UserInfoModel>> {
        return evidenceApi.getUserInfo()
    }

    @get:JvmName("userInfo")
    val userInfo: m_2<ApiResponse<UserInfoModel>>
        get() = getUserInfo()
}
