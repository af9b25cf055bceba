package qrcode

/** 二维码生成 (见 com.solsavio.common.utils.qrcode.QrCodeEncoder) */
typealias QrCodeEncoder = com.solsavio.common.utils.qrcode.QrCodeEncoder
