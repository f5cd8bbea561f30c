/*
 * Returns a block that parses the location JSON, saves it to UserCache, then sends the raw string
 * as a local broadcast; the block's result is sendBroadcast's, true only if a receiver matched.
 */
package com.welratec.app.utils

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.blankj.utilcode.util.GsonUtils
import com.welratec.common.data.LocationData

import kotlinx.coroutines.CoroutineScope

/**
 * 切换经纬度
 */
fun AndroidJS.changeAppGeolocationAction(
    location: String
): suspend CoroutineScope.() -> Boolean = {
    logger.wtf("改变定位: ${location}")
    // 反序列化
    GsonUtils.fromJson(location, LocationData::class.java).also {
        // A null parse result throws here, before anything is saved or broadcast.
        UserCache.saveLocation(it!!)
    }
    // 通知改变定位
    LocalBroadcastManager
        .getInstance(ctx.applicationContext)
        .sendBroadcast(Intent("web.activity-map").apply {
            putExtra("data", location)
            putExtra("source", "h5")
        })
}
