package com.solsavio.evidence.subscribe

import com.solsavio.common.http.factory.RetrofitFactory
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.PageModel
import com.solsavio.common.model.UserInfoModel
import com.solsavio.evidence.model.AccessDetailModel
import com.solsavio.evidence.model.AccessZipModel
import com.solsavio.evidence.model.ChainModel
import com.solsavio.evidence.model.EvidenceDetailModel
import com.solsavio.evidence.model.EvidenceModel
import com.solsavio.evidence.model.OnlineModel
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Flowable as m_2

object EvidenceSubscribe : EvidenceApi {
    private val evidenceApi: EvidenceApi by lazy { RetrofitFactory.instance.createCommonService(EvidenceApi::class.java) }

    override fun getUserInfo(): m_2<ApiResponse<UserInfoModel>> {
        return evidenceApi.getUserInfo()
    }

    @get:JvmName("userInfo")
    val userInfo: m_2<ApiResponse<UserInfoModel>>
        get() = getUserInfo()

    override fun getEvidenceList(body: RequestBody): m_2<ApiResponse<PageModel<EvidenceModel>>> = evidenceApi.getEvidenceList(body)

    override fun getEvidenceListByParent(body: RequestBody): m_2<ApiResponse<PageModel<EvidenceModel>>> =
        evidenceApi.getEvidenceListByParent(body)

    override fun getEvidenceDetail(attestationId: String): m_2<ApiResponse<EvidenceDetailModel>> =
        evidenceApi.getEvidenceDetail(attestationId)

    override fun getAccessZip(no: String, map: Map<String, String>): m_2<ApiResponse<ArrayList<AccessZipModel>>> =
        evidenceApi.getAccessZip(no, map)

    override fun getAccessDetail(map: Map<String, Any>): m_2<ApiResponse<AccessDetailModel>> = evidenceApi.getAccessDetail(map)

    override fun getChainList(map: Map<String, String>): m_2<ApiResponse<PageModel<ChainModel>>> = evidenceApi.getChainList(map)

    override fun getOnlineList(body: RequestBody): m_2<ApiResponse<PageModel<OnlineModel>>> = evidenceApi.getOnlineList(body)

    override fun updateOnline(body: RequestBody): m_2<ApiResponse<Any>> = evidenceApi.updateOnline(body)

    override fun submitChainFiles(body: RequestBody): m_2<ApiResponse<Any>> = evidenceApi.submitChainFiles(body)

    override fun submitChainHash(body: RequestBody): m_2<ApiResponse<Any>> = evidenceApi.submitChainHash(body)

    override fun updateFileLabel(id: String, body: RequestBody): m_2<ApiResponse<Any>> = evidenceApi.updateFileLabel(id, body)

    override fun updateEvidenceLabel(id: String, body: RequestBody): m_2<ApiResponse<Any>> = evidenceApi.updateEvidenceLabel(id, body)
}
