/*
 * Gives the rest of the app one shared entry point to the evidence endpoints: the object
 * implements EvidenceApi itself and forwards every call, arguments unchanged, to a service built
 * from EvidenceApi by RetrofitFactory. Each method returns the service's Flowable as it is, so
 * scheduling, subscribing and reading the ApiResponse are left to the caller. Requests come in
 * three shapes: RequestBody payloads for list queries and updates, string or object maps for
 * detail and chain queries, and plain string keys for detail and label calls.
 */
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
import io.reactivex.rxjava3.core.Flowable

object EvidenceSubscribe : EvidenceApi {
    /**
     * Created on the first forwarded call and then shared by all later calls; Kotlin's default
     * lazy mode guards that first creation across threads.
     */
    private val evidenceApi: EvidenceApi by lazy { RetrofitFactory.instance.createCommonService(EvidenceApi::class.java) }

    override fun getUserInfo(): Flowable<ApiResponse<UserInfoModel>> {
        return evidenceApi.getUserInfo()
    }

    /**
     * Without this name the property's JVM getter would be getUserInfo(), clashing with the
     * function above, so Java callers see it as userInfo(). Each read goes through getUserInfo()
     * again rather than keeping a result.
     */
    @get:JvmName("userInfo")
    val userInfo: Flowable<ApiResponse<UserInfoModel>>
        get() = getUserInfo()

    override fun getEvidenceList(body: RequestBody): Flowable<ApiResponse<PageModel<EvidenceModel>>> = evidenceApi.getEvidenceList(body)

    override fun getEvidenceListByParent(body: RequestBody): Flowable<ApiResponse<PageModel<EvidenceModel>>> =
        evidenceApi.getEvidenceListByParent(body)

    override fun getEvidenceDetail(attestationId: String): Flowable<ApiResponse<EvidenceDetailModel>> =
        evidenceApi.getEvidenceDetail(attestationId)

    override fun getAccessZip(no: String, map: Map<String, String>): Flowable<ApiResponse<ArrayList<AccessZipModel>>> =
        evidenceApi.getAccessZip(no, map)

    override fun getAccessDetail(map: Map<String, Any>): Flowable<ApiResponse<AccessDetailModel>> = evidenceApi.getAccessDetail(map)

    override fun getChainList(map: Map<String, String>): Flowable<ApiResponse<PageModel<ChainModel>>> = evidenceApi.getChainList(map)

    override fun getOnlineList(body: RequestBody): Flowable<ApiResponse<PageModel<OnlineModel>>> = evidenceApi.getOnlineList(body)

    override fun updateOnline(body: RequestBody): Flowable<ApiResponse<Any>> = evidenceApi.updateOnline(body)

    override fun submitChainFiles(body: RequestBody): Flowable<ApiResponse<Any>> = evidenceApi.submitChainFiles(body)

    override fun submitChainHash(body: RequestBody): Flowable<ApiResponse<Any>> = evidenceApi.submitChainHash(body)

    override fun updateFileLabel(id: String, body: RequestBody): Flowable<ApiResponse<Any>> = evidenceApi.updateFileLabel(id, body)

    override fun updateEvidenceLabel(id: String, body: RequestBody): Flowable<ApiResponse<Any>> = evidenceApi.updateEvidenceLabel(id, body)
}
