package config

/**
 * 应用常量
 */
object AppConstants {
    /** 应用版本号 */
    const val APP_VERSION = "1.0"
}
