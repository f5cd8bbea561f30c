package com.welratec.app.configs

/**
 * 本地存储值
 */

object CacheKey {
    //提醒上传手机位置信息窗
    const val REMINDER_DIALOG_SHOW="reminder_dialog_has_show"

    //提醒切换城市弹窗，已经显示完成
    const val CITY_REMINDER_DIALOG_SHOW="city_reminder_dialog_has_show"

    //系统位置权限弹窗
    const val LOCATION_PERMISSION_DIALOG = "location_permission_dialog"

    //提醒更新位置消息弹窗
    const val CITY_DIFF_REMINDER_DIALOG_SHOW="city_diff_reminder_dialog_has_show"
}
