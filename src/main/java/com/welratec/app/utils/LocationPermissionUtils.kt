/*
 * Classifies location permission state as one of three codes. It returns 1 when fine or coarse
 * location is granted, 0 when a request can still be shown, and 2 when further prompts appear
 * blocked. It combines the system rationale flag with a "location_permission_requested" flag
 * stored through MMKVUtils.
 */
package com.welratec.app.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object LocationPermissionUtils {

    fun checkLocationPermission(activity: Activity): Int {
        val hasFineLocationPermission = ContextCompat.checkSelfPermission(
            activity, 
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        
        val hasCoarseLocationPermission = ContextCompat.checkSelfPermission(
            activity, 
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                
        if (hasFineLocationPermission || hasCoarseLocationPermission) {
            return 1 // 已授权
        }
        
        val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity, 
            Manifest.permission.ACCESS_FINE_LOCATION
        ) || ActivityCompat.shouldShowRequestPermissionRationale(
            activity, 
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        
        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // permanent denial, so this stored flag tells those two cases apart. The false default
        // leads to 0.
        val hasRequestedBefore = MMKVUtils.getBoolean("location_permission_requested", false)
        
        // The result is 2 only when no rationale is offered and the stored flag is true, meaning a
        // request was made earlier and prompts are now suppressed.
        return if (shouldShowRationale || !hasRequestedBefore) {
            0 // 拒绝，未勾选不再提示
        } else {
            2 // 拒绝且勾选了不再提示
        }
    }
}
