package com.solsavio.pay.subscribe

import com.solsavio.common.http.repository.ApiResponse
import okhttp3.RequestBody
import com.solsavio.pay.model.BalanceModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Flowable as m_2

interface PayApi {

    /**
     * 余额支付一条现场取证
     */
    @POST("swallow/attestation/pay/{attestationId}")
    fun attestationPay(@Path("attestationId") attestationId: String): m_2<ApiResponse<Any>>

    /**
     * 余额批量支付现场取证: list 为存证 id
     */
    @POST("swallow/attestation/pay/batch")
    fun batchPay(@Body body: RequestBody): m_2<ApiResponse<Any>>

    /**
     * 账户余额与区块链存证单价
     */
    @GET("swallow-user/account/price/info")
    fun getBalance(): m_2<ApiResponse<BalanceModel>>
}
