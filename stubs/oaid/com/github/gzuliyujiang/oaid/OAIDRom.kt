// Stand-in for the Android_CN_OAID library's ROM checks (see DeviceIdentifier), a library that is
// not served: it reads the maker and the MIUI version property, so on this host each is false.
package com.github.gzuliyujiang.oaid

import android.os.Build
import android.os.SystemProperties

object OAIDRom {
    @JvmStatic
    fun isXiaomi(): Boolean = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)

    @JvmStatic
    fun isMiui(): Boolean = SystemProperties.get("ro.miui.ui.version.name", "").isNotEmpty()
}
