package com.welratec.common

import android.util.Log
import java.util.concurrent.atomic.AtomicInteger

/**
 * 应用常量. The hosts are settings: the system property "welratec.host" names the API server
 * (default http://127.0.0.1:8080/, this machine), and the image host and the H5 pages live under
 * it. "welratec.debug" = true turns on the debug HTTP logging. Both are read on each access.
 */
class AppConst {
    companion object {
        /** Base URL of the HTTP API, ending in "/". */
        val HOST: String get() = System.getProperty("welratec.host", "http://127.0.0.1:8080/")

        /** Image URLs are this host, "/" and the image path. */
        val IMG_HOST: String get() = HOST + "img"

        /** H5 pages are this path followed by one of the page paths below. */
        val H5_PATH: String get() = HOST + "h5/"

        val isDebug: Boolean get() = System.getProperty("welratec.debug", "false").toBoolean()

        @JvmName("isDebugBuild")
        fun isDebug(): Boolean = isDebug

        /** Logcat priority of the HTTP log. */
        val LOG_TYPE = Log.DEBUG

        val TENCENT_MAP_KEY = "YOUR_TENCENT_MAP_KEY"
        val TMI_PUSH_APPID = 0
        val TMI_PUSH_KEY = "YOUR_TMI_PUSH_KEY"

        /** The amount and ticket count of the payment under way, read by the pay result screen. */
        val _payMoney = AtomicInteger()
        val _ticketNum = AtomicInteger()

        // H5 pages
        val DPXQ = "pages/dpxq"
        val DW = "pages/dw"
        val FBHD = "pages/fbhd"
        val FBYY = "pages/fbyy"
        val HONGV = "pages/hongv"
        val SX = "pages/sx"
        val WDCY = "pages/wdcy"
        val WDHD = "pages/wdhd"
        val WDHMD = "pages/wdhmd"
        val WDJP = "pages/wdjp"
        val WDMX = "pages/wdmx"
        val WDSC = "pages/wdsc"
        val WDYD = "pages/wdyd"
        val WDYY = "pages/wdyy"
        val YHQ = "pages/yhq"
        val YJFK = "pages/yjfk"
        val MYRESTAURANT_DETAIL = "pages/myrestaurant_detail"
        val RESTAURANT_DETAIL = "pages/restaurant_detail"
        val RESTAURANT_DETAIL_FOR_ME = "pages/restaurant_detail_for_me"
    }
}
