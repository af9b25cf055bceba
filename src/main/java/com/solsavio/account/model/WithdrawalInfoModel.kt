package com.solsavio.account.model

import java.io.Serializable

/** 可提现信息: 参与提现的佣金记录 id 与可提现金额 */
class WithdrawalInfoModel(
    var ids: List<String>? = null,
    var amount: Double? = null
) : Serializable
