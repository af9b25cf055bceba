/*
 * Builds evidence directory paths under AppConfig.appDir, recomputed on every read instead of
 * cached.
 */
package config

import com.solsavio.base.utils.AppConfig

/**
 * 证据文件的存储目录
 */
object AppPaths {
    val APP_PATH: String
        get() = AppConfig.appDir

    val MOBILE_PATH: String
        get() = AppConfig.appDir + "/mobile"

    val NEW_PATH: String
        get() = AppConfig.appDir + "/new"
}
