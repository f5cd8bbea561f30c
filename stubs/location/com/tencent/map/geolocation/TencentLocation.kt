// Stand-in for the Tencent location SDK's fix (a device SDK, see TencentLocationManager): it holds
// what TencentLocationManager.setTestLocation was given.
package com.tencent.map.geolocation

class TencentLocation internal constructor(
    val latitude: Double,
    val longitude: Double,
    val city: String?
) {
    override fun toString(): String = "TencentLocation($latitude, $longitude, $city)"

    companion object {
        const val ERROR_OK = 0
    }
}
