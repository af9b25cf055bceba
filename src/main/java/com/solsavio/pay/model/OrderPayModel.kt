/*
 * Holds the response to a recharge order. The fields are private and have only getters, so callers
 * can read the values but not change them.
 */
package com.solsavio.pay.model

/**
 * 充值下单结果: 支付宝的 orderInfo, 或微信支付的预支付参数
 */
class OrderPayModel {
    private var orderId: String? = null
    private var orderInfo: String? = null
    private var partnerId: String? = null
    private var prepayId: String? = null
    private var nonceStr: String? = null
    private var timeStamp: String? = null
    private var sign: String? = null

    fun getOrderId(): String? = orderId

    fun getOrderInfo(): String? = orderInfo

    fun getPartnerId(): String? = partnerId

    fun getPrepayId(): String? = prepayId

    fun getNonceStr(): String? = nonceStr

    fun getTimeStamp(): String? = timeStamp

    fun getSign(): String? = sign
}
