/*
 * Serializable profile fields, each nullable so missing JSON keys stay null.
 */
package com.solsavio.common.model

import java.io.Serializable

/**
 * 用户信息
 */
class UserInfoModel : Serializable {
    var userId: String? = null
    var phone: String? = null
    var userName: String? = null
    var avatar: String? = null
}
