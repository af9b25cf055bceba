/*
 * Serializable holder with one nullable field, the main account's phone.
 */
package com.solsavio.common.model

import java.io.Serializable

/**
 * 子账号所属主账号的信息
 */
class MainInfoModel : Serializable {
    var parentPhone: String? = null
}
