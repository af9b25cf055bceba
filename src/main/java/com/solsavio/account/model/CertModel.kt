package com.solsavio.account.model

/**
 * 实名认证提交结果: 认证记录 id (企业认证的第二步用它)
 */
class CertModel {
    /**
     * Null when the response carries no id; check it before starting the corporate step.
     */
    var id: String? = null
}
