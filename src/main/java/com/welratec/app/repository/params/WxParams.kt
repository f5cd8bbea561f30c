package com.welratec.app.repository.params

/**
 * 微信登录参数
 */
data class WxParams (
    /*
     * 临时登录凭证code
     */
    var jsCode:String?= null,
    /*
     * 请求来源，默认 ANDROID
     */
    var source:String?= "ANDROID"

)
