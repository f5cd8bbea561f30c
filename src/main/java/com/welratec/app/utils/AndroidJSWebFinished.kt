/*
 * Handles the JSON sent when the web view closes, parsing it as LocationData and branching on its
 * webpage field. For "map", it caches the location, broadcasts the raw JSON on "web.activity-map"
 * and sets it as the RESULT_OK extra "location" before finishing ctx. For "activity-filter", it
 * broadcasts only the data field on "web.activity-filter" and then finishes. Any other value
 * leaves ctx open.
 */
package com.welratec.app.utils

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.GsonUtils
import com.welratec.common.data.LocationData
import top.garvovio.http.ui

internal suspend fun AndroidJS.webFinshed(json:String){
    logger.wtf("WebView关闭，数据: $json")
    ui {
        try {
            val data = GsonUtils.fromJson(json, LocationData::class.java)
            if (data.webpage == "map") {
                // 保存地点数据到缓存
                UserCache.saveLocation(data)
                // 发送广播通知
                LocalBroadcastManager.getInstance(ctx.applicationContext).sendBroadcast(
                    Intent("web.activity-map").apply {
                        putExtra("data", json)
                        putExtra("source", "h5")
                    }
                )
                
                // 同时通过结果回传数据
                val resultIntent = Intent().apply {
                    putExtra("location", json)
                }
                ctx.setResult(RESULT_OK, resultIntent)
                ctx.finish()
            }else if (data.webpage == "activity-filter") {
                logger.wtf("发送广播")
                LocalBroadcastManager.getInstance(ctx.applicationContext).sendBroadcast(
                    Intent("web.activity-filter").apply {
                        putExtra("data", data.data)
                    }
                )
                ctx.finish()
            }
        } catch (e: Exception) {
            // If parsing fails, nothing is broadcast and ctx stays open; the error is only logged.
            logger.wtf("解析位置数据失败: ${e.message}")
        }
    }
}
