// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves.
package com.hjq.permissions

import android.app.Activity

/** Reacts to a request that ended with permissions still denied. */
interface IPermissionInterceptor {

    /** doNotAskAgain holds those of denied that the system will no longer ask the user for. */
    fun onDenied(activity: Activity, denied: List<String>, doNotAskAgain: List<String>)
}
