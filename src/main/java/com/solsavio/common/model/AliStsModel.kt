/*
 * Temporary access credential as returned by the server; expiration is kept as an unparsed string.
 */
package com.solsavio.common.model

import java.io.Serializable

/**
 * 阿里云 STS 临时凭证
 */
class AliStsModel : Serializable {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var expiration: String? = null
}
