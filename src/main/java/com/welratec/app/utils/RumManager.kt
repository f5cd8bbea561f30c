/*
 * Manages one Alibaba Cloud RUM client behind the isRumRunning flag. initRum builds the client
 * from a service id, workspace and endpoint, starts it with the context and sets the flag.
 * startRum and stopRum act only when the flag shows the opposite state, and any exception is
 * printed and leaves the flag unchanged.
 */
package com.welratec.app.utils

import android.annotation.SuppressLint
import android.content.Context
import com.alibabacloud.rum.AlibabaCloudRum

object RumManager {
    private var isRumRunning = false

    @SuppressLint("StaticFieldLeak")
    private var alibabaCloudRum: AlibabaCloudRum? = null

    fun initRum(context: Context) {
        // If setup throws, the flag stays false, so a later call tries again.
        if (!isRumRunning) {
            try {
                initAlibabaCloudRum(context)
                isRumRunning = true
                println("RumManager: RUM Service initRum")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 启动 RUM
    fun startRum(context: Context) {
        // Because initRum leaves the flag true, this only does something after stopRum, and it
        // restarts the client kept from initRum.
        if (!isRumRunning) {
            try {
                // 调用启动方法
                alibabaCloudRum?.start()

                // 更新状态
                isRumRunning = true
                println("RumManager: RUM Service Started")

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 停止 RUM
    fun stopRum(context: Context) {
        if (isRumRunning) {
            try {
                // 调用停止方法
                AlibabaCloudRum.stop()
                // 更新状态
                isRumRunning = false
                println("RumManager: RUM Service Stopped")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 初始化阿里云rum
     */
    private fun initAlibabaCloudRum(ctx: Context) {
        AlibabaCloudRum.setDebuggable(true)
        alibabaCloudRum =
            AlibabaCloudRum.withServiceId("YOUR_RUM_SERVICE_ID")
                .withWorkspace("YOUR_RUM_WORKSPACE")
                .withEndpoint("https://rum-endpoint.example")
        alibabaCloudRum?.start(ctx)
    }
}
