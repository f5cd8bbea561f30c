// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves.
package com.hjq.permissions

import android.app.Activity

/** Tells the user why permissions are asked for while the system asks for them. */
interface IPermissionDescription {

    fun onRequestStart(activity: Activity, permissions: List<String>)

    fun onRequestEnd(activity: Activity, permissions: List<String>)
}
