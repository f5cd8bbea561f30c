/*
 * Stores the login session in the blankj memory-and-disk cache: token, refresh token, user id,
 * phone, register flag, location, a privacy-dialog marker and a disabled-user timestamp. The
 * token, user id and a login-status flag are also written to MMKV, but every read here comes from
 * the cache. clearUserLogin removes the session keys from both stores, though the refresh token,
 * the privacy marker and the disabled-user entry are not among them.
 */
package com.welratec.app.utils

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.EncryptUtils
import com.welratec.app.repository.model.DisabledUserVo
import com.welratec.common.data.LocationData

object UserCache {

    const val LOGIN_STATUS = "LOGIN_STATUS"  //登录状态
    const val TAG_USER = "TAG_USER"
    const val TAG_SHOW_PRAVICY = "TAG_SHOW_PRAVICY"  //是否显示隐私协议弹框
    const val TAG_IS_REGISTER = "TAG_IS_REGISTER"
    const val TAG_USER_TOKEN = "TAG_USER_TOKEN"
    const val TAG_USER_ID = "TAG_USER_ID_APP"
    const val TAG_LOCATION = "TAG_LOCATION"
    const val TAG_USER_PHONE = "TAG_USER_PHONE_APP"
    const val TAG_REFRESH_TOKEN = "TAG_REFRESH_TOKEN"

    const val TAG_TEMP_USER_INFO = "TAG_TEMP_USER_INFO"
    const val TAG_LOGIN_TYPE = "TAG_LOGIN_TYPE"
    const val TAG_SELECT_HZ_ID = "TAG_SELECT_HZ_ID"
    const val TAG_USER_MOBILE = "TAG_USER_MOBILE"

    // Property forms of the getters and setRegister below, as the Kotlin callers read them.
    val userId: String @JvmName("userIdValue") get() = getUserId()
    val phone: String @JvmName("phoneValue") get() = getPhone()
    val token: String @JvmName("tokenValue") get() = getToken()
    val location: LocationData? @JvmName("locationValue") get() = getLocation()
    val isLogin: Boolean @JvmName("isLoginValue") get() = isLogin()
    var register: Boolean
        @JvmName("registerValue") get() = isRegister()
        @JvmName("registerSet") set(value) = setRegister(value)

    /**
     * 清除用户信息,表示登出
     */
    fun clearUserLogin() {
        CacheDoubleStaticUtils.remove(TAG_USER)
        CacheDoubleStaticUtils.remove(TAG_USER_TOKEN)
        CacheDoubleStaticUtils.remove(TAG_USER_ID)
        CacheDoubleStaticUtils.remove(TAG_TEMP_USER_INFO)
        CacheDoubleStaticUtils.remove(TAG_LOGIN_TYPE)
        CacheDoubleStaticUtils.remove(TAG_SELECT_HZ_ID)
        CacheDoubleStaticUtils.remove(TAG_USER_MOBILE)
        CacheDoubleStaticUtils.remove(TAG_IS_REGISTER)
        CacheDoubleStaticUtils.remove(TAG_LOCATION)
        CacheDoubleStaticUtils.remove(TAG_USER_PHONE)
        // These undo the MMKV copies written by saveToken, saveUserId and saveLoginStatus;
        // "TAG_USER_ID_APP" is the value of TAG_USER_ID.
        MMKVUtils.remove("user_token")
        MMKVUtils.remove("TAG_USER_ID_APP")
        MMKVUtils.remove("login_status")
    }

    fun isLogin(): Boolean {
        // Logged in means a non-empty cached token; the MMKV login_status flag is not consulted.
        val token = CacheDoubleStaticUtils.getString(TAG_USER_TOKEN, "")
        return token.isNotEmpty()
    }

    /**
     * 判断是否已经显示过隐私协议框
     * true-未显示,需要显示
     */
    fun willShowPrivacy(): Boolean {
        // An absent or empty marker means the dialog is still due, so clearShowPrivacy writing ""
        // has the same effect as removing it.
        val value = CacheDoubleStaticUtils.getString(TAG_SHOW_PRAVICY, "")
        return value.isNullOrEmpty()
    }

    /**
     * 清除已经显示过隐私协议框的标记
     */
    fun clearShowPrivacy() {
        CacheDoubleStaticUtils.put(TAG_SHOW_PRAVICY, "")
    }

    fun setShowPrivacy() {
        CacheDoubleStaticUtils.put(TAG_SHOW_PRAVICY, "1")
    }

    fun getToken(): String {
        return CacheDoubleStaticUtils.getString(TAG_USER_TOKEN, "")
    }

    fun saveToken(token: String) {
        MMKVUtils.putString("user_token", token)
        CacheDoubleStaticUtils.put(TAG_USER_TOKEN, token)
    }

    fun setRegister(isRegister: Boolean) {
        CacheDoubleStaticUtils.put(TAG_IS_REGISTER, if (isRegister) "1" else "0")
    }

    fun isRegister(): Boolean {
        // Only "1" counts as registered, and an absent key reads as "0".
        return CacheDoubleStaticUtils.getString(TAG_IS_REGISTER, "0") == "1"
    }

    fun getRefreshToken(): String {
        return CacheDoubleStaticUtils.getString(TAG_REFRESH_TOKEN, "")
    }

    fun saveRefreshToken(token: String) {
        CacheDoubleStaticUtils.put(TAG_REFRESH_TOKEN, token)
    }

    fun saveUserId(userId: String) {
        MMKVUtils.putString(TAG_USER_ID, userId)
        CacheDoubleStaticUtils.put(TAG_USER_ID, userId)
    }

    fun getUserId(): String {
        return CacheDoubleStaticUtils.getString(TAG_USER_ID, "")
    }

    fun savePhone(phone: String) {
        CacheDoubleStaticUtils.put(TAG_USER_PHONE, phone)
    }

    fun getPhone(): String {
        return CacheDoubleStaticUtils.getString(TAG_USER_PHONE, "")
    }

    fun saveLoginStatus(loginStatus: Boolean) {
        MMKVUtils.putBoolean("login_status", loginStatus)
    }

    /**
     * 保存禁用用户,以token的MD5作为key
     */
    fun saveDisabledUser(disabledUserVo: DisabledUserVo) {
        // The key depends on the token stored at call time, so read or clear this entry before the
        // token is replaced or removed by clearUserLogin. After that, these methods can no longer
        // reach it.
        CacheDoubleStaticUtils.put(
            EncryptUtils.encryptMD5ToString(getToken()),
            disabledUserVo.disabledTime
        )
    }

    /**
     * 获取禁用时间戳
     */
    fun getDisabledTime(): String? {
        // Null when no entry exists under the MD5 of the current token.
        return CacheDoubleStaticUtils.getString(EncryptUtils.encryptMD5ToString(getToken()))
    }

    /**
     * 清除禁用用户
     */
    fun clearDisabledUser() {
        CacheDoubleStaticUtils.remove(EncryptUtils.encryptMD5ToString(getToken()))
    }

    fun saveLocation(locationData: LocationData) {
        CacheDoubleStaticUtils.put(TAG_LOCATION, locationData)
    }

    fun getLocation(): LocationData? {
        try {
            // A read error, or an object that is not LocationData, drops the entry and returns
            // null, so a bad value fails only once.
            return CacheDoubleStaticUtils.getSerializable(TAG_LOCATION) as LocationData?
        } catch (e: Exception) {
            e.printStackTrace()
            UserCache.clearLocation()
            return null
        }
    }

    fun clearLocation() {
        CacheDoubleStaticUtils.remove(TAG_LOCATION)
    }
}
