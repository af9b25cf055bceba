/*
 * Serializable holder for a user's verification record. Status codes are nullable Ints, so a field
 * missing from the response is null rather than 0. userType is a string code and must be compared
 * as text.
 */
package com.solsavio.common.model

import java.io.Serializable

/**
 * 实名认证状态: realStatus 0 未认证, 1 审核中, 2 认证失败, 3 已认证; userType "0" 个人;
 * kolStatus 0 未申请, 1 审核中, 2 KOL, 3 未通过
 */
class AuthModel : Serializable {
    var userType: String? = null
    var realStatus: Int? = null
    var personalRealStatus: Int? = null
    var rejectReson: String? = null
    var kolStatus: Int? = null
    var userName: String? = null
    var idcard: String? = null
    var cardAddress: String? = null
    var job: Int? = null
    var frontPhoto: String? = null
    var backPhoto: String? = null
    var handPhoto: String? = null
    var sex: String? = null
    var companyName: String? = null
    var creditCode: String? = null
    var companyAddress: String? = null
    var industry: Int? = null
    var businessLicense: String? = null
    var letterAuth: String? = null
    var corporateCertificate: String? = null
}
