/*
 * Reports an event to the API along with the device id, a fixed platform label and the cached
 * location.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.base.Res
import com.welratec.app.repository.params.PointParams
import com.welratec.app.utils.UserCache
import com.welratec.common.DeviceUtil

suspend fun UserPresenter.createPointRequest(event: String): Res<Any> {
    // When no location is cached, latitude and longitude are sent as empty strings.
    var params = PointParams(
        DeviceUtil.getDeviceId(),
        event,
        "ANDROID",
        UserCache.location?.latitude ?: "",
        UserCache.location?.longitude ?: ""
    )
    return api.createPoint(params)
}
