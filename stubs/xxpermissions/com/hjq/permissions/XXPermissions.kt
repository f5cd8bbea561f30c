// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves.
// Only the request chain that the app calls; it asks the system for the permissions through the
// activity's result registry.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

class XXPermissions private constructor(private val context: Context) {

    private val permissions = mutableListOf<String>()
    private var interceptor: IPermissionInterceptor? = null
    private var description: IPermissionDescription? = null

    fun permission(permission: String): XXPermissions = apply { permissions.add(permission) }

    fun interceptor(interceptor: IPermissionInterceptor): XXPermissions =
        apply { this.interceptor = interceptor }

    fun description(description: IPermissionDescription): XXPermissions =
        apply { this.description = description }

    /**
     * Asks for the permissions not yet granted, then calls callback with the granted and the
     * denied ones. When all are granted already, callback runs at once and nothing is shown.
     */
    fun request(callback: (granted: List<String>, denied: List<String>) -> Unit) {
        val activity = findActivity(context)
        val missing = permissions.filter { !isGranted(activity, it) }
        if (missing.isEmpty()) {
            callback(permissions.toList(), emptyList())
            return
        }
        description?.onRequestStart(activity, missing)
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            description?.onRequestEnd(activity, missing)
            val granted = permissions.filter { isGranted(activity, it) }
            val denied = permissions.filter { it !in granted }
            if (denied.isNotEmpty()) {
                val doNotAskAgain = denied.filter {
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
                }
                interceptor?.onDenied(activity, denied, doNotAskAgain)
            }
            callback(granted, denied)
        }
        // Unlike the library, which in debug builds throws when a requested permission is not
        // declared in the manifest, this stub asks the system anyway, so such a permission simply
        // ends up denied.
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private val nextKey = AtomicInteger()

        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun with(fragment: Fragment): XXPermissions = XXPermissions(fragment.requireActivity())

        private fun isGranted(activity: Activity, permission: String): Boolean =
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

        private fun findActivity(context: Context): ComponentActivity {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is ComponentActivity) return current
                current = current.baseContext
            }
            throw IllegalArgumentException("XXPermissions needs an activity's context")
        }
    }
}
