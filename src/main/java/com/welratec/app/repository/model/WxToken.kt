package com.welratec.app.repository.model

/***
 * 微信登录返回结构体
 */
data class WxToken(
    var access_token: String?,
    var isMobile: Boolean?,
    var isRegister: Boolean?
)
