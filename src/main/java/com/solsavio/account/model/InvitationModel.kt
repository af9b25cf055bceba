package com.solsavio.account.model

/** 邀请记录: 被邀请人手机号、KOL 状态、其邀请人数、注册时间 */
class InvitationModel(
    var phone: String? = null,
    var kolStatus: Int? = null,
    var inviteNum: Int = 0,
    var createTime: String? = null
)
