/*
 * Exposes a mutable WeChat AppId, and both appId() and getAppId() return its current value.
 */
package config

/**
 * 微信开放平台配置
 */
object WechatConfig {
    /** 微信 AppId (设置) */
    @JvmField
    var APP_ID: String = "YOUR_WECHAT_APP_ID"

    @JvmStatic
    fun appId(): String = APP_ID

    @JvmStatic
    fun getAppId(): String = APP_ID
}
