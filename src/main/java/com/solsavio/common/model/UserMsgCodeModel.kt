/*
 * Holds a Base64 image string and decodes it on demand.
 */
package com.solsavio.common.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * 图形验证码: img 为 PNG 图片的 Base64
 */
class UserMsgCodeModel {
    var img: String? = null

    /**
     * Null img gives null; bytes that are not an image make decodeByteArray return null.
     */
    fun bitmap(): Bitmap? = img?.let { Base64.decode(it, Base64.DEFAULT) }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}
