/*
 * Thin wrapper over one lazily created default MMKV store. Every put, get, remove, contains and
 * clear call here goes to that same instance, while kvWithID hands out separate named stores that
 * these helpers never touch. Put methods return the success flag from encode, and get methods
 * return the given default when the key is absent.
 */
package com.welratec.app.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object MMKVUtils {

    /**
     * Created on first use, so MMKV has to be initialized before any helper here runs.
     */
    private val defaultKV: MMKV by lazy { MMKV.defaultMMKV() }
    private fun kv(): MMKV = defaultKV

    fun kvWithID(id: String): MMKV = MMKV.mmkvWithID(id)

    /**
     * With multiProcess false this is the same as the one-argument overload.
     */
    fun kvWithID(id: String, multiProcess: Boolean): MMKV =
        if (multiProcess) MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE) else MMKV.mmkvWithID(id)

    fun putString(key: String, value: String?): Boolean = kv().encode(key, value)

    fun putInt(key: String, value: Int): Boolean = kv().encode(key, value)

    fun putBoolean(key: String, value: Boolean): Boolean = kv().encode(key, value)

    fun putLong(key: String, value: Long): Boolean = kv().encode(key, value)

    fun putFloat(key: String, value: Float): Boolean = kv().encode(key, value)

    fun putDouble(key: String, value: Double): Boolean = kv().encode(key, value)

    fun putParcelable(key: String, value: android.os.Parcelable?): Boolean = kv().encode(key, value)

    fun getString(key: String, def: String? = null): String? = kv().decodeString(key, def)

    fun getInt(key: String, def: Int = 0): Int = kv().decodeInt(key, def)

    fun getBoolean(key: String, def: Boolean = false): Boolean = kv().decodeBool(key, def)

    fun getLong(key: String, def: Long = 0L): Long = kv().decodeLong(key, def)

    fun getFloat(key: String, def: Float = 0f): Float = kv().decodeFloat(key, def)

    fun getDouble(key: String, def: Double = 0.0): Double = kv().decodeDouble(key, def)

    fun <T : android.os.Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        kv().decodeParcelable(key, clazz)

    fun remove(key: String) = kv().removeValueForKey(key)

    /**
     * Wipes only the default store, not stores opened through kvWithID.
     */
    fun clear() = kv().clearAll()

    fun contains(key: String): Boolean = kv().containsKey(key)
}
