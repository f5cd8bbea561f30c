/*
 * Token payload read through Gson, where only accessToken is given an explicit JSON name
 * (access_token) and the other fields match by property name.
 */
package com.welratec.app.repository.model

import com.google.gson.annotations.SerializedName

class TokenBody {
    @SerializedName("access_token")
    var accessToken: String? = null

    var refreshToken: String? = null

    var expiresTime: String? = null
    var coupon: Coupon? = null

    /**
     * Both flags start as false unless set.
     */
    var isMobile: Boolean = false
    var isRegister: Boolean = false

}
