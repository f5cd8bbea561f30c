/*
 * Holds stateless device helpers: a location-provider check, a dotted version comparison and a
 * lookup of system bar insets for a view.
 */
package com.welratec.app.utils

import android.content.Context
import android.location.LocationManager
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object AppDeviceUtils {

    fun isGpsEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider is enough, so location that is available only through the network still
        // reports true.
        return gpsEnabled || networkEnabled
    }

    /**
     * Parts compare as integers, and a missing part reads as 0. For example, "1.2.9" against
     * "1.2.10" gives true at index 2 (10 > 9), and "1.2" against "1.2.0" gives false. A
     * non-numeric part such as "1a" throws NumberFormatException.
     */
    fun isNewerVersion(currentVersion: String, newVersion: String): Boolean {
        val currentParts = currentVersion.split(".").dropLastWhile { it.isEmpty() }
        val newParts = newVersion.split(".").dropLastWhile { it.isEmpty() }
        val maxLength = maxOf(currentParts.size, newParts.size)
        repeat(maxLength) { index ->
            val currentType = currentParts.getOrElse(index) { "0" }.toInt()
            val newType = newParts.getOrElse(index) { "0" }.toInt()
            if (newType > currentType) return true
            if (newType < currentType) return false
        }
        return false
    }

    /**
     * Falls back to Insets.NONE when the view has no root window insets, for example before it is
     * attached.
     */
    fun getSystemInset(rootView: View) = ViewCompat.getRootWindowInsets(rootView)
        ?.getInsets(WindowInsetsCompat.Type.systemBars())
        ?: Insets.NONE
}
