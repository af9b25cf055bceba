/*
 * Declares the Retrofit endpoints of the evidence screens: user info, on-site lists and detail,
 * blockchain and online lists and detail, archives, retries, submissions and label edits. Each
 * call returns a Flowable of ApiResponse, so nothing is sent until it is subscribed. POST and PUT
 * bodies are prebuilt RequestBody objects, so the caller builds each body with the field names
 * given on its method.
 */
package com.solsavio.evidence.subscribe

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.UserInfoModel
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.model.AccessZipModel
import com.solsavio.evidence.model.ChainModel
import com.solsavio.evidence.model.EvidenceDetailModel
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.evidence.model.OnlineModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Flowable

interface EvidenceApi {

    /**
     * 当前登录用户的信息 (提交取证前刷新)
     */
    @GET("swallow-user/user/info")
    fun getUserInfo(): Flowable<ApiResponse<UserInfoModel>>

    /**
     * 现场取证列表: type 1 取证成功, 2 未上传; evidenceType, labelOrLocation 可选
     */
    @POST("swallow/attestation/site/list")
    fun getEvidenceList(@Body body: RequestBody): Flowable<ApiResponse<PageModel<EvidenceModel>>>

    /**
     * 拍照取证列表 (同一组的照片合为一条; parentId 为该组)
     */
    @POST("swallow/attestation/site/parent/list")
    fun getEvidenceListByParent(@Body body: RequestBody): Flowable<ApiResponse<PageModel<EvidenceModel>>>

    /**
     * 现场取证详情
     */
    @GET("swallow/attestation/site/detail/{attestationId}")
    fun getEvidenceDetail(@Path("attestationId") attestationId: String): Flowable<ApiResponse<EvidenceDetailModel>>

    /**
     * 证据压缩包
     */
    @GET("swallow/attestation/access/zip/{no}")
    fun getAccessZip(@Path("no") no: String, @QueryMap map: Map<String, String>): Flowable<ApiResponse<ArrayList<AccessZipModel>>>

    /**
     * 区块链或在线取证的证据详情: ano, haveHtml, type
     */
    @GET("swallow/attestation/access/detail")
    fun getAccessDetail(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Flowable<ApiResponse<AccessDetailModel>>

    /**
     * 区块链存证列表: attestationType 0 文件存证, 8 hash存证; keyword 可选; pageNum, pageSize
     */
    @GET("swallow/attestation/access/list")
    fun getChainList(@QueryMap map: Map<String, String>): Flowable<ApiResponse<PageModel<ChainModel>>>

    /**
     * 在线取证列表: evidenceKind 1 电商, 2 短视频, 0 网页; keyword 可选; pageNum, pageSize
     */
    @POST("swallow/attestation/online/list")
    fun getOnlineList(@Body body: RequestBody): Flowable<ApiResponse<PageModel<OnlineModel>>>

    /**
     * 重试取证失败的在线取证: attNo
     */
    @POST("swallow/attestation/online/retry")
    fun updateOnline(@Body body: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 提交文件存证并从余额支付: label, fileHashList (已上传的文件及其哈希), payChannel 2 余额
     */
    @POST("swallow/attestation/access/file")
    fun submitChainFiles(@Body body: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 提交 hash存证并从余额支付: label, fileHash {哈希: 文件名称}, payChannel 2 余额
     */
    @POST("swallow/attestation/access/hash")
    fun submitChainHash(@Body body: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 修改区块链存证的文件标签: fileLabel
     */
    @PUT("swallow/attestation/access/label/{id}")
    fun updateFileLabel(@Path("id") id: String, @Body body: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 修改在线取证的证据标签: evidenceLabel
     */
    @PUT("swallow/attestation/online/label/{id}")
    fun updateEvidenceLabel(@Path("id") id: String, @Body body: RequestBody): Flowable<ApiResponse<Any>>
}
