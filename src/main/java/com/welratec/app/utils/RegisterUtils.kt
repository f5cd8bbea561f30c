/*
 * Keeps a registration draft as JSON in the default MMKV store, keyed by the phone string, plus a
 * per-user boolean for the sex selection. Write failures are printed and ignored, and reads fall
 * back to null or true.
 */
package com.welratec.app.utils

import com.blankj.utilcode.util.GsonUtils
import com.welratec.app.repository.model.RegistrationData
import com.google.gson.reflect.TypeToken

object RegisterUtils {

    fun saveRegisterInfo(phone: String, bean: RegistrationData) {
        val saveKey = getSaveKey(phone)
        try {
            logger.wtf("__Step1Fragment__saveRegisterInfo__${GsonUtils.toJson(bean)}")
            MMKVUtils.putString(saveKey, GsonUtils.toJson(bean))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getSaveKey(phone: String): String {
        return "register_info_$phone"
    }

    /**
     * The argument only becomes part of the register_info_ key, so it must be the same string
     * passed as phone to saveRegisterInfo. Returns null when nothing is stored or the JSON does
     * not parse.
     */
    fun getRegisterInfo(userId: String): RegistrationData? {
        val string = MMKVUtils.getString(getSaveKey(userId), "")
        if (string.isNullOrEmpty()) {
            return null
        } else {
            logger.wtf("__Step1Fragment__getRegisterInfo__${string}")
            return try {
                GsonUtils.fromJson<RegistrationData>(string, object : TypeToken<RegistrationData>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun clearRegisterInfo(phone: String) {
        MMKVUtils.remove(getSaveKey(phone))
    }

    fun saveSexSelect(userId: String, select: Boolean) {
        try {
            logger.wtf("__saveSexSelect__${select}")
            MMKVUtils.putBoolean(getSexSaveKey(userId), select)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getSexSelect(userId: String): Boolean {
        // Defaults to true when no selection was saved for this user.
        return MMKVUtils.getBoolean(getSexSaveKey(userId), true)
    }

    fun getSexSaveKey(userId: String): String {
        return "sex_select_$userId"
    }
}
