/*
 * Holds process-wide mutable settings: server addresses, storage paths, edition and flavor flags,
 * and behaviour switches. Callers assign the @JvmField vars directly and read them through the
 * @JvmStatic getters, which Java can call on the class without INSTANCE. Every getter reads its
 * field at call time, so an assignment takes effect on the next call. The path fields and
 * screenWidth, by contrast, are computed once when the object is first loaded.
 */
package com.solsavio.base.utils

import android.content.res.Resources
import android.os.Environment
import com.solsavio.common.utils.helper.AccountHelper

/**
 * 应用配置: 各版本的开关是设置, 默认为普通手机版; 测试可以改动它们
 */
object AppConfig {

    /** 服务器地址 */
    @JvmField
    var baseUrl: String = "http://127.0.0.1:8080/"

    /** 第二服务器地址 (存证站点状态) */
    @JvmField
    var secondaryUrl: String = "http://127.0.0.1:8080/"

    /**
     * 其余地址 (以 / 结尾), 按名称: sts, ossHangzhou, ossShenzhen, obsEast, obsSouth, obsNorth, notary, attestation,
     * invite, company, templates1..templates5; 未设置的与 baseUrl 相同
     */
    @JvmField
    val hosts: MutableMap<String, String> = HashMap()

    /**
     * Looks the name up in hosts and falls back to whatever baseUrl holds at call time. For
     * example, host("sts") returns baseUrl until an "sts" entry is put, and a name outside the
     * listed set behaves the same way.
     */
    @JvmStatic
    fun host(name: String): String = hosts[name] ?: baseUrl

    /** 应用的存储根目录 */
    @JvmField
    var appDir: String = Environment.getExternalStorageDirectory().absolutePath + "/baoquan"

    /**
     * APP_DIR, ROOT_PATH and rootPath copy appDir's value once, at object initialization, so
     * assigning appDir later leaves all three unchanged.
     */
    @JvmField
    var APP_DIR: String = appDir

    @JvmField
    var ROOT_PATH: String = appDir

    @JvmField
    var rootPath: String = appDir

    /**
     * Pixel width from the system Resources, read once at load; it only changes if something
     * assigns it.
     */
    @JvmField
    var screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels

    /** 地图默认中心点 JSON */
    @JvmField
    var centerJson: String? = null

    // 版本与渠道
    @JvmField var tablet = false
    @JvmField var offline = false
    @JvmField var intranet = false
    @JvmField var privateDeploy = false
    @JvmField var oes = false
    @JvmField var huaweiCloud = false
    @JvmField var swallowServer = true
    @JvmField var debug = false
    @JvmField var baoquan = true
    @JvmField var publicStorage = true
    @JvmField var flavor = "default"
    @JvmField var channel = "default"

    // 模式
    @JvmField var notaryMode = false
    @JvmField var classicMode = false
    @JvmField var simpleMode = false
    @JvmField var childMode = false
    @JvmField var liteEdition = false
    @JvmField var saas = false
    @JvmField var chainFirst = false
    @JvmField var onlineEvidence = true
    @JvmField var enabled = true

    // 行为
    @JvmField var captcha = false
    @JvmField var imageCode = false
    @JvmField var addressOptional = false
    @JvmField var fileEncrypt = false

    /** 是否已登录 */
    val isLogin: Boolean
        get() = AccountHelper.isLoggedIn()

    @JvmStatic fun isTablet() = tablet
    @JvmStatic fun isOffline() = offline
    @JvmStatic fun isIntranet() = intranet
    @JvmStatic fun isPrivateDeploy() = privateDeploy
    @JvmStatic fun isOes() = oes
    @JvmStatic fun isHuaweiCloud() = huaweiCloud
    @JvmStatic fun isSwallowServer() = swallowServer
    @JvmStatic fun isDebug() = debug
    /**
     * isRelease is the negation of debug, so the two never return the same value.
     */
    @JvmStatic fun isRelease() = !debug
    @JvmStatic fun isBaoquan() = baoquan
    @JvmStatic fun isPublicStorage() = publicStorage

    /**
     * Flavor and channel checks compare exact strings. With the initial value "default", only
     * isDefaultFlavor and isDefaultChannel are true.
     */
    @JvmStatic fun isDefaultFlavor() = flavor == "default"
    @JvmStatic fun isAliyunFlavor() = flavor == "aliyun"
    @JvmStatic fun isHuaweiFlavor() = flavor == "huawei"
    @JvmStatic fun isHuaweiEastFlavor() = flavor == "huaweiEast"
    @JvmStatic fun isHuaweiStagingFlavor() = flavor == "huaweiStaging"
    @JvmStatic fun isDefaultChannel() = channel == "default"

    @JvmStatic fun isNotaryMode() = notaryMode
    @JvmStatic fun isNotaryEnabled() = notaryMode
    @JvmStatic fun isClassicMode() = classicMode
    @JvmStatic fun isSimpleMode() = simpleMode
    @JvmStatic fun isChildMode() = childMode
    @JvmStatic fun isLiteEdition() = liteEdition
    @JvmStatic fun isSaas() = saas
    @JvmStatic fun isChainFirst() = chainFirst
    @JvmStatic fun hasOnlineEvidence() = onlineEvidence
    @JvmStatic fun isEnabled() = enabled

    @JvmStatic fun isCaptchaEnabled() = captcha
    @JvmStatic fun needCaptcha() = captcha
    @JvmStatic fun needImageCode() = imageCode
    @JvmStatic fun isAddressOptional() = addressOptional
    @JvmStatic fun getFileEncrypt() = fileEncrypt
}
