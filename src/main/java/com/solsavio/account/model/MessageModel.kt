/*
 * Message record. Because it is Serializable, it can be passed in a Bundle or Intent extra.
 */
package com.solsavio.account.model

import java.io.Serializable

/**
 * 消息: readStatus 0 未读, 1 已读
 */
class MessageModel : Serializable {
    var id: Long? = null
    var content: String? = null
    var createTime: String? = null
    var readStatus: Int? = null
}
