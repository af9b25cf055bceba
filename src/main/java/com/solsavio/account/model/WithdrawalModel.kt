package com.solsavio.account.model

/** 提现记录: 金额、申请时间、银行卡号、状态 (0 审核中, 1 兑现中, 2 已打款, 3/4 失败) 与失败原因 */
class WithdrawalModel(
    var withdrawalAmount: Double? = null,
    var createTime: String? = null,
    var bankCard: String? = null,
    var status: Int? = null,
    var reason: String? = null
)
