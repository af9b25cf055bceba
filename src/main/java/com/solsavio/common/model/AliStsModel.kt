package com.solsavio.common.model

/**
 * 阿里云OSS临时授权信息
 */
class AliStsModel(
    var accessKeyId: String? = null,
    var accessKeySecret: String? = null,
    var securityToken: String? = null,
    var expiration: String? = null
)
