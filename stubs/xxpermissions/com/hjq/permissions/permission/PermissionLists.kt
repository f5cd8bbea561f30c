// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves.
package com.hjq.permissions.permission

import android.Manifest

object PermissionLists {

    @JvmStatic
    fun getCameraPermission(): String = Manifest.permission.CAMERA

    @JvmStatic
    fun getAccessCoarseLocationPermission(): String = Manifest.permission.ACCESS_COARSE_LOCATION

    @JvmStatic
    fun getAccessFineLocationPermission(): String = Manifest.permission.ACCESS_FINE_LOCATION
}
