package com.solsavio.common.model

/**
 * 公证处
 */
class ServiceModel(
    var id: Int = 0,
    var name: String = ""
)
