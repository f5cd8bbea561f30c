package com.welratec.app.utils

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.IPermissionInterceptor
import com.welratec.app.R

/**
 * When the system will no longer ask for a denied permission, tells the user to grant it in the
 * system settings. A plain denial is left to the caller's callback.
 */
class PermissionInterceptor : IPermissionInterceptor {

    override fun onDenied(activity: Activity, denied: List<String>, doNotAskAgain: List<String>) {
        if (doNotAskAgain.isNotEmpty()) {
            ToastUtils.showLong(R.string.common_permission_fail_assign_hint_1)
        }
    }
}
