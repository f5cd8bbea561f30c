/*
 * Runs the dial action for phoneNumber inside a ui block.
 */
package com.welratec.app.utils

import top.garvovio.http.ui

/**
 * 拨打电话
 */
suspend fun AndroidJS.callPhone(
    phoneNumber: String
) : Unit {
    ui {
        callPhoneAction(phoneNumber).invoke(this)
    }
}
