/*
 * Parses a JSON coordinate string and, inside the ui block, opens that point in an installed map
 * app, or in a browser web map when no app handles the geo intent. Any exception, whether from bad
 * JSON or a failed launch, is caught and only logged.
 */
package com.welratec.app.utils

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.welratec.common.data.LocationData
import top.garvovio.http.ui

/*
 * 说明: 打开地图并将位置信息在地图中显示
 */
class OpenMapTask(private val coordinates: String, private val js: AndroidJS) {

    suspend fun run() {
        ui {
            try {
                logger.wtf("打开地图: $coordinates")

                // 解析经纬度信息，格式: {longitude: xx, latitude: xx}
                val locationData = GsonUtils.fromJson(coordinates, LocationData::class.java)
                val longitude = locationData.longitude
                val latitude = locationData.latitude

                // 使用geo Uri Scheme方式打开地图
                val gmmIntentUri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

                // resolveActivity returns null when no installed app accepts the intent, which
                // selects the browser path.
                if (mapIntent.resolveActivity(js.ctx.packageManager) != null) {
                    js.ctx.startActivity(mapIntent)
                    logger.wtf("打开地图: 纬度=$latitude, 经度=$longitude")
                } else {
                    // 如果没有地图应用，使用浏览器打开
                    val fallbackUri = Uri.parse("https://maps.google.com/maps?q=$latitude,$longitude")
                    val fallbackIntent = Intent(Intent.ACTION_VIEW, fallbackUri)
                    // This launch is not checked first, so if nothing can open the URL, the
                    // exception falls to the catch below.
                    js.ctx.startActivity(fallbackIntent)

                    logger.wtf("通过浏览器打开地图: $fallbackUri")
                }
            } catch (e: Exception) {
                logger.wtf("打开地图失败: ${e.message}")
            }
        }
    }
}
