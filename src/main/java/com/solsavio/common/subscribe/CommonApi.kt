/*
 * Declares the Retrofit endpoints shared across the app: app version lookup, OSS STS credentials
 * for two cloud providers, dictionary queries, notary lists, attestation submit and update, and
 * raw file download. Each call returns an RxJava3 Flowable, so the request is sent only when that
 * Flowable is subscribed. Relative paths resolve against the base URL of whichever Retrofit
 * instance builds the proxy. downloadFile instead takes its URL through @Url and is marked
 * @Streaming, so the body is read as a stream rather than buffered whole.
 */
package com.solsavio.common.subscribe

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.AliOssModel
import com.solsavio.common.model.DictModel
import com.solsavio.common.model.HashModel
import com.solsavio.common.model.HuaWeiOssModel
import com.solsavio.common.model.ServiceModel
import com.solsavio.common.model.VersionModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Flowable

/**
 * CommonSubscribe implements this interface too, so each method added here needs a matching
 * override there.
 */
interface CommonApi {

    /**
     * 根据手机操作系统类型，获取app最新版本信息
     */
    @GET("swallow/app/version/new")
    fun getVersion(@Query("operateSystem")operateSystem:String): Flowable<ApiResponse<VersionModel>>

    /**
     * 华为云OSS服务器信息
     */
    @GET("swallow/sts/huaweiyun/oss")
    fun getHuaWeiOssSts(): Flowable<ApiResponse<HuaWeiOssModel>>


    /**
     * 阿里云OSS服务器信息
     */
    @GET("swallow/sts/aliyun/oss")
    fun getAliOssSts(): Flowable<ApiResponse<AliOssModel>>

    /**
     * 获取字典表下的字典列表
     */
    @GET("shimakaze/dict")
    fun getDict(@QueryMap params: Map<String, String>): Flowable<ApiResponse<DictModel>>

    /**
     * 列表获取
     *
     * @param requestBody 字典请求体
     * @return Flowable<ApiResponse<DictModel>>
     */
    @POST("shimakaze/dict/list")
    fun getDictList(@Body requestBody: RequestBody): Flowable<ApiResponse<DictModel>>

    /**
     * Same GET path and query-map form as getDict, but the response data is declared as a String
     * rather than a DictModel.
     */
    @GET("shimakaze/dict")
    fun getDictValue(@QueryMap params: Map<String, String>): Flowable<ApiResponse<String>>

    /**
     * Sends the same request as getDictValue with the same return type; only the method name
     * differs.
     */
    @GET("shimakaze/dict")
    fun getDictItem(@QueryMap params: Map<String, String>): Flowable<ApiResponse<String>>

    /**
     * 获取公证处列表
     */
    @GET("shimakaze/notary/list")
    fun getNotaryList(): Flowable<ApiResponse<List<ServiceModel>>>

    /**
     * 获取公证处名称
     */
    @GET("shimakaze/notary/name")
    fun getNotaryName(): Flowable<ApiResponse<ServiceModel>>

    /**
     * 提交系统附件信息
     *
     * @param requestBody 请求体
     * @return Flowable<ApiResponse<HashModel>>
     */
    @POST("swallow/attestation/site")
    fun submitAttestationSite(@Body requestBody: RequestBody): Flowable<ApiResponse<HashModel>>

    /**
     * 提交系统附件信息
     *
     * @param requestBody 请求体
     * @return Flowable<ApiResponse<Any>>
     */
    @PUT("swallow/attestation/site/info/{attestationId}")
    fun updateAttestationSite(
        @Path("attestationId") attestationId: String,
        @Body requestBody: RequestBody
    ): Flowable<ApiResponse<Any>>

    /**
     * 下载文件
     */
    @Streaming
    @GET
    fun downloadFile(@Url downloadUrl: String): Flowable<ResponseBody>


}
