package com.solsavio.pay.model

import java.io.Serializable

/**
 * 账户余额与区块链存证单价 (元)
 */
class BalanceModel(val balance: String? = null, val chainPrice: String? = null) : Serializable
