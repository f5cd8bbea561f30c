package com.welratec.app.repository.presenter

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.welratec.app.repository.api.WelraTecApi
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.base.WelraTecRetrofit
import com.welratec.app.repository.params.AdvertisementParams
import com.welratec.common.AppConst
import com.welratec.common.DeviceUtil

class WelraTecPresenter : ApiService() {

    /**
     * The app's own API host (AppConst.HOST, a setting). The trailing slash matters because
     * Retrofit rejects a base URL whose path does not end in "/".
     */
    val api: WelraTecApi = WelraTecRetrofit.getInstance(AppConst.HOST)
        .create(WelraTecApi::class.java)

    // Reports the device's advertising id together with app and device info
    fun uploadAdvertisementId(
        OAID: String, userId: String,
        callback: (Any) -> Unit
    ) {
        runApi<Any> {
            Api {
                // The OAID goes in deviceOaid, the platform "Android" in deviceType and the device
                // name in androidType.
                api.uploadAdvertisementId(
                    AdvertisementParams(
                        DeviceUtils.getUniqueDeviceId(),
                        AppUtils.getAppVersionName(),
                        "Android",
                        deviceOaid = OAID,
                        userId = userId,
                        androidType = DeviceUtil.getDeviceDisplayName()
                    )
                )
            }
            Success { callback(it) }
        }
    }

    /**
     * Passes version as given and hands the server's Boolean to callback from the Success block.
     */
    fun getIosReleaseNew(version: String, callback: (Boolean) -> Unit) {
        runApi<Boolean> {
            Api { api.getIosReleaseNew(version) }
            Success { callback(it) }
        }
    }
}
