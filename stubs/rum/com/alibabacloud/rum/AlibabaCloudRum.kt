// Stand-in for the Alibaba Cloud RUM SDK (real-user monitoring): a remote monitoring service that
// is not served. Nothing is collected or sent; start and stop are only logged.
package com.alibabacloud.rum

import android.content.Context
import android.util.Log

class AlibabaCloudRum private constructor(private val serviceId: String?) {
    private var workspace: String? = null
    private var endpoint: String? = null

    fun withWorkspace(workspace: String?): AlibabaCloudRum = apply { this.workspace = workspace }

    fun withEndpoint(endpoint: String?): AlibabaCloudRum = apply { this.endpoint = endpoint }

    fun start(context: Context) = start()

    fun start() {
        Log.i(TAG, "monitoring stand-in started, nothing is sent: $serviceId $workspace $endpoint")
    }

    companion object {
        private const val TAG = "AlibabaCloudRum"

        @JvmStatic
        fun setDebuggable(debuggable: Boolean) {
        }

        @JvmStatic
        fun withServiceId(serviceId: String?): AlibabaCloudRum = AlibabaCloudRum(serviceId)

        @JvmStatic
        fun stop() {
            Log.i(TAG, "monitoring stand-in stopped")
        }
    }
}
