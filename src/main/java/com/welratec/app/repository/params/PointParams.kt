/*
 * Describes one reported event with its device id, source and coordinates held as strings.
 */
package com.welratec.app.repository.params

import com.blankj.utilcode.util.AppUtils
import com.welratec.common.DeviceUtil

/**
 * When omitted, device name, phone version and app version are read from DeviceUtil and AppUtils
 * as each instance is built.
 */
data class PointParams(
	   var deviceId: String?,
	   var eventType: String?,
	   var source: String?,
	   var latitude: String?,
	   var longitude: String?,
	   var deviceName: String = DeviceUtil.getDeviceDisplayName(),
	   var phoneVersion: String = DeviceUtil.getSDKVersion(),
	   var version: String = AppUtils.getAppVersionName(),
)
