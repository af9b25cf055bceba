package com.solsavio.evidence.subscribe

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.UserInfoModel
import com.solsavio.common.model.PageModel
import com.solsavio.evidence.model.AccessZipModel
import com.solsavio.evidence.model.EvidenceDetailModel
import com.solsavio.evidence.model.EvidenceModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Flowable as m_2

interface EvidenceApi {

    /**
     * 当前登录用户的信息 (提交取证前刷新)
     */
    @GET("swallow-user/user/info")
    fun getUserInfo(): m_2<ApiResponse<UserInfoModel>>

    /**
     * 现场取证列表: type 1 取证成功, 2 未上传; evidenceType, labelOrLocation 可选
     */
    @POST("swallow/attestation/site/list")
    fun getEvidenceList(@Body body: RequestBody): m_2<ApiResponse<PageModel<EvidenceModel>>>

    /**
     * 拍照取证列表 (同一组的照片合为一条; parentId 为该组)
     */
    @POST("swallow/attestation/site/parent/list")
    fun getEvidenceListByParent(@Body body: RequestBody): m_2<ApiResponse<PageModel<EvidenceModel>>>

    /**
     * 现场取证详情
     */
    @GET("swallow/attestation/site/detail/{attestationId}")
    fun getEvidenceDetail(@Path("attestationId") attestationId: String): m_2<ApiResponse<EvidenceDetailModel>>

    /**
     * 证据压缩包
     */
    @GET("swallow/attestation/access/zip/{no}")
    fun getAccessZip(@Path("no") no: String, @QueryMap map: Map<String, String>): m_2<ApiResponse<ArrayList<AccessZipModel>>>
}
