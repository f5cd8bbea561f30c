// Stand-in for the Tencent location SDK (com.tencent.map.geolocation): a device's position comes
// from its GPS, Wi-Fi and cell radios, which this host lacks. The fix it reports is the one that a
// test or a run sets with setTestLocation; with none set, listeners get an error code, as on a
// device without a fix. Reports go to each listener on its looper (the main one by default): once
// when it registers and again whenever setTestLocation changes the fix.
package com.tencent.map.geolocation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

class TencentLocationManager private constructor() {

    fun interface LogListener {
        fun onLog(level: Int, message: String)
    }

    private val listeners = LinkedHashMap<TencentLocationListener, Handler>()
    private var debuggable = false
    private var logListener: LogListener? = null

    fun setDebuggable(debuggable: Boolean) {
        this.debuggable = debuggable
    }

    /** Gets the SDK's log lines while debuggable is set. */
    fun setSDKLogListener(listener: LogListener?) {
        logListener = listener
    }

    /** Returns 0 when the request is accepted. */
    fun requestLocationUpdates(
        request: TencentLocationRequest,
        listener: TencentLocationListener,
        looper: Looper?
    ): Int {
        if (!userAgreePrivacy) {
            log(Log.WARN, "location requested before the user agreed to the privacy terms")
            return REQUEST_NO_CONSENT
        }
        listeners[listener] = Handler(looper ?: Looper.getMainLooper())
        report(listener)
        return 0
    }

    /** Stops the reports to a listener; null stops them all. */
    fun removeUpdates(listener: TencentLocationListener?) {
        if (listener == null) listeners.clear() else listeners.remove(listener)
    }

    private fun report(listener: TencentLocationListener) {
        val location = testLocation
        listeners[listener]?.post {
            if (!listeners.containsKey(listener)) return@post
            log(Log.DEBUG, "report $location")
            if (location != null) {
                listener.onLocationChanged(location, TencentLocation.ERROR_OK, "OK")
            } else {
                listener.onLocationChanged(null, ERROR_NO_FIX, "no location fix")
            }
        }
    }

    private fun log(level: Int, message: String) {
        if (debuggable) logListener?.onLog(level, message)
    }

    companion object {
        /** What requestLocationUpdates answers until the user has agreed to the privacy terms. */
        private const val REQUEST_NO_CONSENT = 1
        /** The error code of a report while no fix is set. */
        private const val ERROR_NO_FIX = 2

        private var userAgreePrivacy = false
        private var testLocation: TencentLocation? = null
        private var instance: TencentLocationManager? = null

        @JvmStatic
        fun setUserAgreePrivacy(agree: Boolean) {
            userAgreePrivacy = agree
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TencentLocationManager =
            instance ?: TencentLocationManager().also { instance = it }

        /** Sets the fix that listeners get, and reports it to those registered. */
        @JvmStatic
        fun setTestLocation(latitude: Double, longitude: Double, city: String?) {
            testLocation = TencentLocation(latitude, longitude, city)
            instance?.let { manager -> manager.listeners.keys.toList().forEach { manager.report(it) } }
        }

        /** Drops the fix: later reports carry the no-fix error code. */
        @JvmStatic
        fun clearTestLocation() {
            testLocation = null
        }
    }
}
