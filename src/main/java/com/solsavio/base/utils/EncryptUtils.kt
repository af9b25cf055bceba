/*
 * Hashes text with MD5 and returns 32 lowercase hex characters, two per digest byte.
 */
package com.solsavio.base.utils

import java.security.MessageDigest

/**
 * 密码加密 (MD5)
 */
object EncryptUtils {

    @JvmStatic
    fun encrypt(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
