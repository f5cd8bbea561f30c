package com.welratec.common

import com.blankj.utilcode.util.TimeUtils
import com.welratec.app.utils.LifecycleUtil
import com.welratec.app.utils.UserCache

/**
 * 操作前检查用户是否被封禁
 */
object CheckDisabledCallback {

    /**
     * Runs block unless the cached ban of the logged-in user lasts beyond now; then the ban dialog
     * is shown on the current screen instead. The ban end is epoch milliseconds or
     * "yyyy-MM-dd HH:mm:ss".
     */
    fun checkUserDisabled(block: () -> Unit) {
        val disabledTime = UserCache.getDisabledTime()
        val until = disabledTime?.toLongOrNull() ?: disabledTime?.let { TimeUtils.string2Millis(it) } ?: -1L
        if (until <= System.currentTimeMillis()) {
            block()
            return
        }
        LifecycleUtil.getCurrentActivity()?.let { CommonAlertDialogChannel.showBlackDialog(it) {} }
    }
}
