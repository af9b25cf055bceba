/*
 * Retrofit declarations for the payment backend: paying for evidence from the balance, creating
 * recharge orders, paging orders and reading the balance and chain price. Each call returns a cold
 * Flowable of ApiResponse, so no request is sent until it is subscribed.
 */
package com.solsavio.pay.subscribe

import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.PageModel
import com.solsavio.pay.model.OrderModel
import com.solsavio.pay.model.OrderPayModel
import okhttp3.RequestBody
import com.solsavio.pay.model.BalanceModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Flowable

/**
 * PaySubscribe implements this interface by delegating to a Retrofit-created instance. POST bodies
 * are prebuilt RequestBody objects that carry the fields named in each doc comment.
 */
interface PayApi {

    /**
     * 余额支付一条现场取证
     */
    @POST("swallow/attestation/pay/{attestationId}")
    fun attestationPay(@Path("attestationId") attestationId: String): Flowable<ApiResponse<Any>>

    /**
     * 余额批量支付现场取证: list 为存证 id
     */
    @POST("swallow/attestation/pay/batch")
    fun batchPay(@Body body: RequestBody): Flowable<ApiResponse<Any>>

    /**
     * 充值下单: amount, payType (0 支付宝, 1 微信), channel, phoneNumber
     */
    @POST("swallow/order/pay")
    fun getOrderPay(@Body body: RequestBody): Flowable<ApiResponse<OrderPayModel>>

    /**
     * 我的订单分页: status (0 待支付, 1 已完成, 2 交易取消), pageNum, pageSize
     */
    @POST("swallow/order/page")
    fun getOrderList(@Body body: RequestBody): Flowable<ApiResponse<PageModel<OrderModel>>>

    /**
     * 账户余额与区块链存证单价
     */
    @GET("swallow-user/account/price/info")
    fun getBalance(): Flowable<ApiResponse<BalanceModel>>
}
