/*
 * Holds the id read from this app's QR code; it is null until assigned.
 */
package com.solsavio.home.model

/**
 * 本应用二维码的内容: {"id": "..."}
 */
class ScanResult {
    var id: String? = null
}
