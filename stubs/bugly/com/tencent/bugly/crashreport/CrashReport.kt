// Stand-in for the Bugly crash-report SDK (com.tencent.bugly:crashreport): it reports crashes to a
// remote service. Nothing is sent or recorded; the call is only logged.
package com.tencent.bugly.crashreport

import android.content.Context
import android.util.Log

object CrashReport {
    @JvmStatic
    fun initCrashReport(context: Context, appId: String?, isDebug: Boolean) {
        Log.i("CrashReport", "crash-report stand-in: nothing is sent (app id $appId)")
    }
}
