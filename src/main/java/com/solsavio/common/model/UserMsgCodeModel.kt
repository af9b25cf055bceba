package com.solsavio.common.model

/**
 * 图形验证码: img 为 PNG 图片的 Base64
 */
class UserMsgCodeModel {
    var img: String? = null
}
