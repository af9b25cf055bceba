/*
 * Process-wide mutable state that Java reads and writes as plain fields; STORAGE_PATH is re-read
 * from AppConfig.appDir on every access.
 */
package constant

import com.solsavio.base.utils.AppConfig

/**
 * 全局常量
 */
object Constants {
    /** 用户已同意协议后的初始化标记 */
    @JvmField
    var initialValue: Boolean = false

    /** 本设备的标识 */
    @JvmField
    var deviceId: String? = null

    @JvmField
    var imei: String? = null

    /** 保存文件的根目录 */
    val STORAGE_PATH: String
        get() = AppConfig.appDir
}
