/*
 * Describes one user behaviour event: its type, time, page and user, plus optional device ID,
 * duration, other ID and scroll count. When omitted, the source, device name, OS version and app
 * version are filled in each time an instance is constructed.
 */
package com.welratec.common.data

import com.blankj.utilcode.util.AppUtils
import com.welratec.common.DeviceUtil

data class BehaviorsParams(
    var deviceId: String? = null,
    var duration: Long? = null,
    var eventType: String,
    var eventTime: Long,
    var pageId: String,
    var otherId: String? = null,
    var scrollCount: Int? = null,
    var userId: String,
    var source: String = "ANDROID",
    var deviceName: String = DeviceUtil.getDeviceDisplayName(),
    var phoneVersion: String = DeviceUtil.getSDKVersion(),
    var version: String = AppUtils.getAppVersionName(),
)
