/*
 * Wraps MMKV's default instance as a global key-value store for strings, ints, longs and booleans,
 * plus JSON-encoded objects such as the platform dictionary. initialize must run before any read
 * or write, because mmkv fetches MMKV.defaultMMKV() on every access. Missing keys read as fixed
 * defaults: "" for strings, -1 for numbers and false for booleans. The dictionary getters decode
 * the saved DictModel and then pass one of its nested values to GsonUtil again, so one stored key
 * feeds platform info, files, agreements, notary info and cloud settings.
 */
package com.solsavio.common.utils.helper

import android.content.Context
import com.solsavio.common.model.CloudOssModel
import com.solsavio.common.model.DictModel
import com.solsavio.common.model.FileInfoModel
import com.solsavio.common.model.FrontPlatformInfoBasicInfoModel
import com.solsavio.common.model.FrontPlatformInfoFilesModel
import com.solsavio.common.model.FrontPlatformInfoPlatformFileModel
import com.solsavio.common.model.NotaryInfoBean
import com.solsavio.common.utils.analysis.GsonUtil
import com.tencent.mmkv.MMKV

/**
 * 全局配置的保存与读取 (MMKV)
 */
object ConfigHelper {

    private const val KEY_DICT = "keyDictModel"
    private const val KEY_FILE_INFO = "keyFileInfo"
    private const val KEY_SKIP_LOCATION = "keySkipLocationCheck"

    /**
     * A getter, not a stored field, so nothing touches MMKV until first use, which must come after
     * initialize.
     */
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    @JvmStatic
    fun initialize(context: Context) {
        MMKV.initialize(context)
    }

    /**
     * The elvis turns a null from MMKV into "", so callers never get null, and a stored empty
     * string and a missing key look the same.
     */
    @JvmStatic
    fun getString(key: String): String = mmkv.decodeString(key, "") ?: ""

    @JvmStatic
    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    /** 未保存时为 -1 */
    @JvmStatic
    fun getInt(key: String): Int = mmkv.decodeInt(key, -1)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    /** 未保存时为 -1 */
    @JvmStatic
    fun getLong(key: String): Long = mmkv.decodeLong(key, -1L)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    /**
     * Defaults to false, so a flag that was never written reads as off.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean = mmkv.decodeBool(key, false)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    /**
     * These aliases forward unchanged, so a key written through one name is read back through the
     * other.
     */
    @JvmStatic
    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    @JvmStatic
    fun obtainBehavior(key: String): String = getString(key)

    @JvmStatic
    fun obtainIntBehavior(key: String): Int = getInt(key)

    @JvmStatic
    fun storeBehavior(key: String, value: String?) = putString(key, value)

    /**
     * These keys are written as literals rather than constants; whatever writes them must use the
     * same spelling.
     */
    @JvmStatic
    fun getApplicationName(): String = getString("keyApplicationName")

    @JvmStatic
    fun getInitialValue(): Boolean = getBoolean("keyInitial")

    @JvmStatic
    fun skipLocationCheck(): Boolean = getBoolean(KEY_SKIP_LOCATION)

    @JvmStatic
    fun saveFileInfo(model: FileInfoModel?) {
        putString(KEY_FILE_INFO, GsonUtil.toJson(model))
    }

    /** 保存平台字典 */
    @JvmStatic
    fun saveDictModel(model: DictModel?) {
        putString(KEY_DICT, GsonUtil.toJson(model))
    }

    @JvmStatic
    fun saveDict(model: DictModel?) = saveDictModel(model)

    /**
     * Parses the whole dictionary on every call, and each platform getter below calls it again, so
     * each pays for a full decode.
     */
    @JvmStatic
    fun getDictModel(): DictModel? = GsonUtil.fromJson(getString(KEY_DICT), DictModel::class.java)

    /**
     * The basicInfo value under frontPlatformInfo is passed to GsonUtil.fromJson again with the
     * target class; a missing dictionary or field passes null.
     */
    @JvmStatic
    fun getPlatformInfo(): FrontPlatformInfoBasicInfoModel? =
        GsonUtil.fromJson(getDictModel()?.frontPlatformInfo?.basicInfo, FrontPlatformInfoBasicInfoModel::class.java)

    @JvmStatic
    fun getPlatformFiles(): FrontPlatformInfoFilesModel? =
        GsonUtil.fromJson(getDictModel()?.frontPlatformInfo?.files, FrontPlatformInfoFilesModel::class.java)

    @JvmStatic
    fun getFrontPlatformInfoFiles(): FrontPlatformInfoFilesModel? = getPlatformFiles()

    /** 平台协议文件: 《平台服务协议》 agreement, 《隐私政策》 privacyOne */
    @JvmStatic
    fun getPlatformFile(): FrontPlatformInfoPlatformFileModel? =
        GsonUtil.fromJson(getDictModel()?.frontPlatformInfo?.platformFile, FrontPlatformInfoPlatformFileModel::class.java)

    @JvmStatic
    fun getNotaryInfo(): NotaryInfoBean? =
        GsonUtil.fromJson(getDictModel()?.notary?.info, NotaryInfoBean::class.java)

    /**
     * Same nested decode, reading the dictionary's cloud.oss entry into CloudOssModel.
     */
    @JvmStatic
    fun huaWeiOssModel(): CloudOssModel? =
        GsonUtil.fromJson(getDictModel()?.cloud?.oss, CloudOssModel::class.java)
}
