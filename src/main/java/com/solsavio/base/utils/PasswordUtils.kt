/*
 * Delegates to EncryptUtils, so reset passwords are hashed exactly like login passwords.
 */
package com.solsavio.base.utils

/**
 * 重置密码时的加密, 与登录相同
 */
object PasswordUtils {

    @JvmStatic
    fun encrypt(text: String): String = EncryptUtils.encrypt(text)
}
