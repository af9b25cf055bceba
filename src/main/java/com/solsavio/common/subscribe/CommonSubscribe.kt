package com.solsavio.common.subscribe

import com.solsavio.common.http.factory.RetrofitFactory
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.AliOssModel
import com.solsavio.common.model.DictModel
import com.solsavio.common.model.HashModel
import com.solsavio.common.model.HuaWeiOssModel
import com.solsavio.common.model.ServiceModel
import com.solsavio.common.model.VersionModel
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Flowable as m_2

object CommonSubscribe : CommonApi{
    private val commonApi: CommonApi by lazy { RetrofitFactory.instance.createCommonService(CommonApi::class.java) }
    private val commonApi1: CommonApi by lazy { RetrofitFactory.instance.createSecondaryService(CommonApi::class.java) }
    private val downloadApi: CommonApi by lazy { RetrofitFactory.instance.createDownloadService(CommonApi::class.java) }

    override fun getVersion(operateSystem: String): m_2<ApiResponse<VersionModel>> {
        return commonApi.getVersion(operateSystem)
    }

    override fun getHuaWeiOssSts(): m_2<ApiResponse<HuaWeiOssModel>> {
        return commonApi.getHuaWeiOssSts()
    }

    override fun getDict(params: Map<String, String>): m_2<ApiResponse<DictModel>> {
        return commonApi.getDict(params)
    }

    override fun getDictList(requestBody: RequestBody): m_2<ApiResponse<DictModel>> {
        return commonApi.getDictList(requestBody)
    }

    override fun getDictValue(params: Map<String, String>): m_2<ApiResponse<String>> {
        return commonApi.getDictValue(params)
    }

    override fun getDictItem(params: Map<String, String>): m_2<ApiResponse<String>> {
        return commonApi.getDictItem(params)
    }

    override fun getAliOssSts(): m_2<ApiResponse<AliOssModel>> {
        return commonApi.getAliOssSts()
    }

    override fun getNotaryList(): m_2<ApiResponse<List<ServiceModel>>>{
        return commonApi.getNotaryList()
    }

    override fun getNotaryName(): m_2<ApiResponse<ServiceModel>> {
        return commonApi.getNotaryName()
    }

    override fun submitAttestationSite(requestBody: RequestBody): m_2<ApiResponse<HashModel>> {
        return commonApi.submitAttestationSite(requestBody)
    }

    override fun updateAttestationSite(
        attestationId: String,
        requestBody: RequestBody
    ): m_2<ApiResponse<Any>> {
        return commonApi1.updateAttestationSite(attestationId,requestBody)
    }

    override fun downloadFile(downloadUrl: String) = downloadApi.downloadFile(downloadUrl)
}
