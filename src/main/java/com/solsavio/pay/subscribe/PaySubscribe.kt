package com.solsavio.pay.subscribe

import com.solsavio.common.http.factory.RetrofitFactory
import com.solsavio.common.http.repository.ApiResponse
import com.solsavio.common.model.PageModel
import com.solsavio.pay.model.OrderModel
import com.solsavio.pay.model.OrderPayModel
import com.solsavio.pay.model.BalanceModel
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Flowable as m_2

object PaySubscribe : PayApi {
    private val payApi: PayApi by lazy { RetrofitFactory.instance.createCommonService(PayApi::class.java) }

    override fun attestationPay(attestationId: String): m_2<ApiResponse<Any>> = payApi.attestationPay(attestationId)

    fun pay(attestationId: String): m_2<ApiResponse<Any>> = attestationPay(attestationId)

    override fun batchPay(body: RequestBody): m_2<ApiResponse<Any>> = payApi.batchPay(body)

    override fun getOrderPay(body: RequestBody): m_2<ApiResponse<OrderPayModel>> = payApi.getOrderPay(body)

    override fun getOrderList(body: RequestBody): m_2<ApiResponse<PageModel<OrderModel>>> = payApi.getOrderList(body)

    override fun getBalance(): m_2<ApiResponse<BalanceModel>> = payApi.getBalance()
}
