package com.solsavio.pay.model

/**
 * 订单: orderType 1 充值, 2 存证消费, 3 平台赠送; payType 0 支付宝, 1 微信, 2 保全币, 3 线下;
 * first: 列表中该月的第一条 (显示月份)
 */
class OrderModel {
    /**
     * Client-side flag: true only on the first order of a month in the list, where the month
     * header is shown.
     */
    var first: Boolean = false
    var orderId: String? = null
    var createTime: String? = null
    var amount: Double? = null
    var accAmount: Double? = null
    var payType: String? = null
    var orderType: String? = null
    var evidenceName: String? = null
    var evidenceType: String? = null
    var attestationType: String? = null
    var thumbnailOssUrl: String? = null
}
