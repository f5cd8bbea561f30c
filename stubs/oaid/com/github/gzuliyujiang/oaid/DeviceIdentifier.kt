// Stand-in for the Android_CN_OAID library (com.github.gzuliyujiang.oaid), which is not served: the
// advertising id comes from a phone maker's identifier service, which this host lacks. It answers
// an empty id, as a device without the service does.
package com.github.gzuliyujiang.oaid

import android.app.Application
import android.content.Context

object DeviceIdentifier {
    @JvmStatic
    fun register(application: Application) {
    }

    @JvmStatic
    fun getOAID(context: Context): String = ""
}
