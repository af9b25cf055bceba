package com.solsavio.certification.model

/**
 * 支付宝实名认证初始化的返回
 */
class AliAuthModel(
    var certifyId: String? = null,
    var shortUrl: String? = null
)
