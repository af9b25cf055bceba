package com.solsavio.account.model

/** 佣金汇总: 累计佣金与可提现金额 */
class CommissionDetailModel(
    var totalAmount: Double? = null,
    var balance: Double? = null
)
