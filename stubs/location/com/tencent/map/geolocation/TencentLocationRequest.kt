// Stand-in for the Tencent location SDK's request (a device SDK, see TencentLocationManager): the
// settings tune a device's radios, which this host lacks, so the stand-in manager reads none.
package com.tencent.map.geolocation

class TencentLocationRequest private constructor() {
    var interval = 0L
    var requestLevel = 0
    var isIndoorLocationMode = false
    var locMode = 0
    var gpsFirstTimeOut = 0
    var firstLocationNeedAddress = false
    var locFirstTimeOut = 0L

    fun setAllowGPS(allowGPS: Boolean) {
    }

    fun setGpsFirst(gpsFirst: Boolean) {
    }

    companion object {
        @JvmStatic
        fun create(): TencentLocationRequest = TencentLocationRequest()
    }
}
