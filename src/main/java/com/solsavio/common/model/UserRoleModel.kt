/*
 * Serializable role record; role is a string code, compared as text.
 */
package com.solsavio.common.model

import java.io.Serializable

/**
 * 用户身份: role "0" 个人, "1" 企业/组织子账号
 */
class UserRoleModel : Serializable {
    var user_id: String? = null
    var role: String? = null
    var name: String? = null
}
