/*
 * Streams a file through SHA-256 in 8 KB chunks and returns the 32-byte digest as 64 lowercase hex
 * characters. A path that is not a regular file gives an empty string.
 */
package com.solsavio.common.utils.file

import java.io.File
import java.security.MessageDigest

/**
 * 文件哈希（SHA-256，小写十六进制），存证提交与上链时的文件指纹
 */
object FileHashUtil {

    @JvmStatic
    fun hash(file: File): String {
        // 文件不存在时没有指纹，交由服务端拒绝
        if (!file.isFile) return ""
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // %02x keeps leading zeros, so byte 0x0a becomes "0a" and every byte adds exactly two
        // characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun fileHash(file: File): String = hash(file)
}
