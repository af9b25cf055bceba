package com.solsavio.common.model

/**
 * 提交存证信息的返回
 */
class HashModel(
    var attestationId: String? = null,
    var id: Long? = null
)
