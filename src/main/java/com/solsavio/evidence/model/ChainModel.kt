package com.solsavio.evidence.model

import java.io.Serializable

/**
 * 区块链存证记录 (列表条目): attestationType 0 文件存证, 8 hash存证
 */
class ChainModel(
    val no: String? = null,
    val attestationType: String? = null,
    val name: String? = null,
    val label: String? = null,
    val fileHash: String? = null,
    val submitTime: String? = null,
    val payStatus: String? = null
) : Serializable
