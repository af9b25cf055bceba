package com.solsavio.evidence.model

import java.io.Serializable

/**
 * 在线取证记录: evidenceKind 1 电商, 2 短视频, 0 网页; status 1-3 取证中, 4 取证成功, 5-7 取证失败
 */
class OnlineModel(
    val attNo: String? = null,
    val evidenceKind: Int = 0,
    val evidenceType: String? = null,
    val evidenceTypeCN: String? = null,
    val name: String? = null,
    val fileLabel: String? = null,
    val submitTime: String? = null,
    val status: String? = null,
    val url: String? = null,
    val publisher: String? = null,
    val retried: Int? = null,
    val errorMsg: String? = null
) : Serializable {

    /** 名称前留出取证类型标签 (tv_tips) 的位置 */
    val tipsSpan: String
        get() = " ".repeat((evidenceTypeCN?.length ?: 0) * 2 + 2)
}
