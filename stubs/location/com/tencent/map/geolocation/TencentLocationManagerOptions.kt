// Stand-in for the Tencent location SDK's global options (a device SDK, see TencentLocationManager):
// the stand-in has no server to present the key to and writes no logs of its own, so both options
// are accepted and change nothing.
package com.tencent.map.geolocation

object TencentLocationManagerOptions {
    @JvmStatic
    fun setDebuggable(debuggable: Boolean) {
    }

    @JvmStatic
    fun setKey(key: String?) {
    }
}
