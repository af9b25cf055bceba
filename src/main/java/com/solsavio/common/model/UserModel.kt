/*
 * Serializable login record; every field is nullable, the token included.
 */
package com.solsavio.common.model

import java.io.Serializable

/**
 * 登录用户
 */
class UserModel : Serializable {
    var token: String? = null
    var userId: String? = null
    var phone: String? = null
    var userName: String? = null
}
