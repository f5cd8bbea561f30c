package com.welratec.common

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings

/**
 * 设备信息
 */
object DeviceUtil {

    /**
     * The ANDROID_ID, which stays the same for this app on this device; "" when there is none.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(ContextUtil.getApplication().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Maker and model, for example "Google Pixel 7". */
    fun getDeviceDisplayName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /** The API level, for example "34". */
    fun getSDKVersion(): String = Build.VERSION.SDK_INT.toString()
}
