/*
 * Routes a JSON string from the web page by the webpage field of the parsed LocationData. For
 * "map", the location is cached, broadcast locally on "web.activity-map" with the raw JSON and a
 * source marker, and returned as the activity result. For "activity-filter", only the inner data
 * field is broadcast on "web.activity-filter". Both paths finish ctx, any other webpage value does
 * nothing, and any exception is only logged.
 */
package com.welratec.app.utils

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.GsonUtils
import com.welratec.common.data.LocationData
import top.garvovio.http.ui

internal suspend fun AndroidJS.userFilterParams(params:String){
    logger.wtf("用户筛选参数: $params")
    ui {
        try {
            val data = GsonUtils.fromJson(params, LocationData::class.java)
            if (data.webpage == "map") {
                // 保存地点数据到缓存
                UserCache.saveLocation(data)
                // 发送广播通知
                LocalBroadcastManager.getInstance(ctx.applicationContext).sendBroadcast(
                    Intent("web.activity-map").apply {
                        putExtra("data", params)
                        putExtra("source", "h5")
                    }
                )
                
                // 同时通过结果回传数据
                val resultIntent = Intent().apply {
                    putExtra("location", params)
                }
                // The result is set before finish so that the launching activity receives
                // RESULT_OK with the location extra.
                ctx.setResult(RESULT_OK, resultIntent)
                ctx.finish()
            } else if (data.webpage == "activity-filter") {
                logger.wtf("发送广播")
                LocalBroadcastManager.getInstance(ctx.applicationContext).sendBroadcast(
                    Intent("web.activity-filter").apply {
                        putExtra("data", data.data)
                    }
                )
                ctx.finish()
            }
        } catch (e: Exception) {
            logger.wtf("解析位置数据失败: ${e.message}")
        }
    }
}
