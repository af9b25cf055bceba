package com.solsavio.common.model

/**
 * app最新版本信息
 */
class VersionModel(
    var versionName: String? = null,
    var updateContent: String? = null,
    var downloadUrl: String? = null
)
