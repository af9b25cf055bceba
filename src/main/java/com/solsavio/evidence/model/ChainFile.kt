package com.solsavio.evidence.model

import java.io.Serializable

/**
 * 区块链存证的一个已上传文件: 本地路径, 选择方式 (选项位置), OSS 对象, SHA-256, 字节数
 */
class ChainFile(
    val path: String,
    val fileType: Int,
    val objectKey: String,
    val hash: String,
    val size: String
) : Serializable
