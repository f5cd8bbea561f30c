/*
 * Carries one behavior event; only eventType, eventTime, pageId and userId must be given, the
 * others default or stay null.
 */
package com.welratec.app.repository.params

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.welratec.common.DeviceUtil

/**
 * Each omitted default is computed at construction by calling the device and app utilities, and
 * source is "ANDROID".
 */
data class BehaviorsParams (
    var deviceId: String = DeviceUtils.getUniqueDeviceId(),
    var duration: Long? = null,
    var eventType : String,
    var eventTime: Long,
    var pageId: String,
    var otherId: String? = null,
    var scrollCount: Int? = null,
    var userId: String,
    var source: String = "ANDROID",
    var deviceName: String = DeviceUtil.getDeviceDisplayName(),
    var phoneVersion: String = DeviceUtil.getSDKVersion(),
    var version: String = AppUtils.getAppVersionName()
)
