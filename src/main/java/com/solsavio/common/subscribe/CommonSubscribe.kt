/*
 * Singleton facade that implements CommonApi by forwarding each call to one of three Retrofit
 * proxies built by RetrofitFactory. Most endpoints use commonApi, updateAttestationSite uses
 * secondaryApi, and downloadFile uses downloadApi. Each call therefore gets the client and base
 * URL that its factory method sets up. Each proxy is built lazily on first use and reused
 * afterwards.
 */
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
import io.reactivex.rxjava3.core.Flowable

object CommonSubscribe : CommonApi{
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build the proxy only
     * once.
     */
    private val commonApi: CommonApi by lazy { RetrofitFactory.instance.createCommonService(CommonApi::class.java) }
    private val secondaryApi: CommonApi by lazy { RetrofitFactory.instance.createSecondaryService(CommonApi::class.java) }
    /**
     * Only downloadFile reads this proxy, so it is never built unless a download is requested.
     */
    private val downloadApi: CommonApi by lazy { RetrofitFactory.instance.createDownloadService(CommonApi::class.java) }

    override fun getVersion(operateSystem: String): Flowable<ApiResponse<VersionModel>> {
        return commonApi.getVersion(operateSystem)
    }

    override fun getHuaWeiOssSts(): Flowable<ApiResponse<HuaWeiOssModel>> {
        return commonApi.getHuaWeiOssSts()
    }

    override fun getDict(params: Map<String, String>): Flowable<ApiResponse<DictModel>> {
        return commonApi.getDict(params)
    }

    override fun getDictList(requestBody: RequestBody): Flowable<ApiResponse<DictModel>> {
        return commonApi.getDictList(requestBody)
    }

    override fun getDictValue(params: Map<String, String>): Flowable<ApiResponse<String>> {
        return commonApi.getDictValue(params)
    }

    override fun getDictItem(params: Map<String, String>): Flowable<ApiResponse<String>> {
        return commonApi.getDictItem(params)
    }

    override fun getAliOssSts(): Flowable<ApiResponse<AliOssModel>> {
        return commonApi.getAliOssSts()
    }

    override fun getNotaryList(): Flowable<ApiResponse<List<ServiceModel>>>{
        return commonApi.getNotaryList()
    }

    override fun getNotaryName(): Flowable<ApiResponse<ServiceModel>> {
        return commonApi.getNotaryName()
    }

    override fun submitAttestationSite(requestBody: RequestBody): Flowable<ApiResponse<HashModel>> {
        return commonApi.submitAttestationSite(requestBody)
    }

    override fun updateAttestationSite(
        attestationId: String,
        requestBody: RequestBody
    ): Flowable<ApiResponse<Any>> {
        // Unlike submitAttestationSite, the update is sent through secondaryApi, so changing that
        // factory method affects only this call.
        return secondaryApi.updateAttestationSite(attestationId,requestBody)
    }

    /**
     * The expression body leaves the return type to inference, giving Flowable<ResponseBody> from
     * downloadApi.
     */
    override fun downloadFile(downloadUrl: String) = downloadApi.downloadFile(downloadUrl)
}
