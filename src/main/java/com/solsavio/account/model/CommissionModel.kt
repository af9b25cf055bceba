package com.solsavio.account.model

/** 佣金记录: 来源用户、金额、说明、级别 (1 一级, 2 二级) 与比例 */
class CommissionModel(
    var phone: String? = null,
    var amount: Double? = null,
    var memo: String? = null,
    var level: Int? = null,
    var ratio: String? = null
)
