/*
 * Implements PayApi as a singleton by forwarding each call unchanged to a Retrofit service built
 * from the same interface, so callers use one object without touching RetrofitFactory. pay is a
 * second name for attestationPay and sends the same request.
 */
package com.solsavio.pay.subscribe

import com.solsavio.common.http.factory.RetrofitFactory
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.PageModel
import com.solsavio.pay.model.OrderModel
import com.solsavio.pay.model.OrderPayModel
import com.solsavio.pay.model.BalanceModel
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Flowable

object PaySubscribe : PayApi {
    /**
     * Lazy, so the service is created on the first request rather than when the object loads.
     */
    private val payApi: PayApi by lazy { RetrofitFactory.instance.createCommonService(PayApi::class.java) }

    override fun attestationPay(attestationId: String): Flowable<ApiResponse<Any>> = payApi.attestationPay(attestationId)

    fun pay(attestationId: String): Flowable<ApiResponse<Any>> = attestationPay(attestationId)

    override fun batchPay(body: RequestBody): Flowable<ApiResponse<Any>> = payApi.batchPay(body)

    override fun getOrderPay(body: RequestBody): Flowable<ApiResponse<OrderPayModel>> = payApi.getOrderPay(body)

    override fun getOrderList(body: RequestBody): Flowable<ApiResponse<PageModel<OrderModel>>> = payApi.getOrderList(body)

    override fun getBalance(): Flowable<ApiResponse<BalanceModel>> = payApi.getBalance()
}
