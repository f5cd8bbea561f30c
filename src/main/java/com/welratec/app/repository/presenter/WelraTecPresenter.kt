package com.welratec.app.repository.presenter

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.welratec.app.repository.api.WelraTecApi
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.base.WelraTecRetrofit
import com.welratec.app.repository.params.AdvertisementParams
import com.welratec.common.DeviceUtil

class WelraTecPresenter : ApiService() {

    /**
     * The trailing slash matters because Retrofit rejects a base URL whose path does not end in
     * "/".
     */
    val api: WelraTecApi = WelraTecRetrofit.getInstance("https://ad.sample-host.example/")
        .create(WelraTecApi::class.java)

    // Reports the device's advertising id together with app and device info
    fun uploadAdvertisementId(
        OAID: String, userId: String,
        callback: (Any) -> Unit
    ) {
        runApi<Any> {
            Api {
                // The field named idfa carries the Android OAID here, and the platform is sent as
                // "Android" beside it.
                api.uploadAdvertisementId(
                    AdvertisementParams(
                        DeviceUtils.getUniqueDeviceId(),
                        AppUtils.getAppVersionName(),
                        "Android",
                        idfa = OAID,
                        userId = userId,
                        deviceModel = DeviceUtil.getDeviceDisplayName()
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
