package com.solsavio.common.utils.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

/**
 * 二维码生成
 */
object QrCodeEncoder {

    /**
     * 生成二维码图片
     *
     * @param content 二维码内容
     * @param size    边长(px)
     * @param logo    中间的图标
     */
    @JvmStatic
    @JvmOverloads
    fun encode(
        content: String,
        size: Int,
        foregroundColor: Int = Color.BLACK,
        backgroundColor: Int = Color.WHITE,
        logo: Bitmap? = null
    ): Bitmap = QRCodeEncoder.syncEncodeQRCode(content, size, foregroundColor, backgroundColor, logo)
}
