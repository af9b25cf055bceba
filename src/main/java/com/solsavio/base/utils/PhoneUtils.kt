package com.solsavio.base.utils

/**
 * 手机号工具
 */
object PhoneUtils {

    /** 隐藏中间四位: 138****8000 */
    @JvmStatic
    fun hidePhone(phone: String): String =
        if (phone.length < 11) phone else phone.substring(0, 3) + "****" + phone.substring(7)
}
