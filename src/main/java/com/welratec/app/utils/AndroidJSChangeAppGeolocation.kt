/*
 * Runs the geolocation action in a ui block and returns its Boolean result.
 */
package com.welratec.app.utils

import top.garvovio.http.ui

/**
 * 切换经纬度
 */
suspend fun AndroidJS.changeAppGeolocation(
    location: String
): Boolean {
    return ui {
        changeAppGeolocationAction(location).invoke(this)
    }
}
