/*
 * Keeps the signed-in session in ConfigHelper's key-value store: the user, the current role, the
 * role list, user info, main info and a real-name flag. Each setter goes through store, which
 * writes the object as JSON or an empty string for null. Each getter reads and parses that JSON
 * again on every call, so there is no in-memory copy to keep in step. Login state is not stored on
 * its own: isLoggedIn checks the token inside the saved user. signOut clears every key and opens
 * the start page only if a token was present beforehand.
 */
package com.solsavio.common.utils.helper

import android.content.Intent
import com.google.gson.reflect.TypeToken
import com.solsavio.common.BaseApplication
import com.solsavio.common.model.MainInfoModel
import com.solsavio.common.model.UserInfoModel
import com.solsavio.common.model.UserModel
import com.solsavio.common.model.UserRoleModel
import com.solsavio.common.utils.analysis.GsonUtil
import com.google.gson.Gson
import startup.Router

/**
 * 登录会话: 用户、身份、用户信息, 保存在 ConfigHelper 中
 */
object AccountHelper {

    /**
     * Storage keys in ConfigHelper; renaming one leaves data already saved under the old name
     * unread.
     */
    private const val KEY_USER = "keyUserModel"
    private const val KEY_ROLE = "keyUserRole"
    private const val KEY_ROLE_LIST = "keyUserRoleList"
    private const val KEY_USER_INFO = "keyUserInfo"
    private const val KEY_MAIN_INFO = "keyMainInfo"
    private const val KEY_AUTH = "keyUserAuth"

    @JvmStatic
    fun getUser(): UserModel? = GsonUtil.fromJson(ConfigHelper.getString(KEY_USER), UserModel::class.java)

    @JvmStatic
    fun setUser(model: UserModel?) {
        store(KEY_USER, model)
    }

    @JvmStatic
    fun saveUser(model: UserModel?) = setUser(model)

    @JvmStatic
    fun getToken(): String? = getUser()?.token

    /**
     * True only when the saved user has a non-empty token; a missing user, a null token and an
     * empty token all count as signed out.
     */
    @JvmStatic
    fun isLoggedIn(): Boolean = !getToken().isNullOrEmpty()

    /**
     * Never null: an absent user or id gives an empty string, so callers must test for "" rather
     * than null.
     */
    @JvmStatic
    fun getUserId(): String = getUser()?.userId ?: ""

    @JvmStatic
    fun userId(): String = getUserId()

    /**
     * Prefers the phone on the saved user and falls back to the user-info record only when that is
     * null; an empty string on the user does not fall through.
     */
    @JvmStatic
    fun getPhoneNumber(): String? = getUser()?.phone ?: getUserInfo()?.phone

    @JvmStatic
    fun getUserRole(): UserRoleModel? = GsonUtil.fromJson(ConfigHelper.getString(KEY_ROLE), UserRoleModel::class.java)

    @JvmStatic
    fun setUserRole(model: UserRoleModel?) {
        store(KEY_ROLE, model)
    }

    @JvmStatic
    fun saveRole(model: UserRoleModel?) = setUserRole(model)

    /** 当前身份: "0" 个人, "1" 企业/组织子账号 */
    @JvmStatic
    fun getRole(): String? = getUserRole()?.role

    /**
     * Compares with the string "1", so a null role, meaning nothing saved, reads as personal.
     */
    @JvmStatic
    fun isCompany(): Boolean = "1" == getRole()

    @JvmStatic
    fun getRoleList(): MutableList<UserRoleModel>? {
        val json = ConfigHelper.getString(KEY_ROLE_LIST)
        // An empty string means nothing was saved or store(null) cleared it, so this returns null
        // without calling Gson.
        if (json.isEmpty()) return null
        // The TypeToken carries the element type that a generic list loses at runtime; without it
        // Gson would not build UserRoleModel elements.
        return Gson().fromJson(json, object : TypeToken<MutableList<UserRoleModel>>() {}.type)
    }

    @JvmStatic
    fun setRoleList(list: List<UserRoleModel>?) {
        store(KEY_ROLE_LIST, list)
    }

    @JvmStatic
    fun setUserRoles(list: List<UserRoleModel>?) = setRoleList(list)

    @JvmStatic
    fun getUserInfo(): UserInfoModel? =
        GsonUtil.fromJson(ConfigHelper.getString(KEY_USER_INFO), UserInfoModel::class.java)

    @JvmStatic
    fun setUserInfo(model: UserInfoModel?) {
        store(KEY_USER_INFO, model)
    }

    @JvmStatic
    fun saveUserInfo(model: UserInfoModel?) = setUserInfo(model)

    @JvmStatic
    fun getMainInfo(): MainInfoModel? =
        GsonUtil.fromJson(ConfigHelper.getString(KEY_MAIN_INFO), MainInfoModel::class.java)

    @JvmStatic
    fun setMainInfo(model: MainInfoModel?) {
        store(KEY_MAIN_INFO, model)
    }

    /** 实名认证是否通过 */
    @JvmStatic
    fun setAuth(auth: Boolean) {
        // Stored as a boolean rather than JSON, so store's empty-string clearing does not apply;
        // signOut resets it by writing false.
        ConfigHelper.putBoolean(KEY_AUTH, auth)
    }

    @JvmStatic
    fun isRealName(): Boolean = ConfigHelper.getBoolean(KEY_AUTH)

    /** 以 JSON 保存, null 即清除 */
    private fun store(key: String, value: Any?) {
        // Null is written as an empty string rather than removing the key, which getRoleList
        // treats as nothing saved.
        ConfigHelper.putString(key, if (value == null) "" else GsonUtil.toJson(value))
    }

    /** 退出登录: 清除会话; 已登录时关闭已打开的页面, 回到启动页 (登录 / 注册) */
    @JvmStatic
    fun signOut() {
        // Captured before clearing, because setUser(null) removes the token and a later check
        // would always be false.
        val signedIn = isLoggedIn()
        setUser(null)
        setUserRole(null)
        setRoleList(null)
        setUserInfo(null)
        setMainInfo(null)
        setAuth(false)
        // Only a session that was signed in leads to navigation; if Router.intent returns null
        // nothing starts, otherwise the start-page intent gets FLAG_ACTIVITY_CLEAR_TASK.
        if (signedIn) BaseApplication.instance.let { app ->
            Router.intent(app, "/app/StartActivity", null)?.let { app.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)) }
        }
    }
}
