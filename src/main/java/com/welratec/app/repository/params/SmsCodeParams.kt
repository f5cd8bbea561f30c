/*
 * Gathers area code, mobile number, a numeric scene and a code; every field starts null.
 */
package com.welratec.app.repository.params

/**
 * 获取验证码参数
 */
class SmsCodeParams {

    /**
     * 手机区号
     */
    var areaCode: String? = null

    /**
     * 手机号
     */
    var mobile: String? = null

    /**
     * 发送验证码场景
     */
    var scene: Int? = null
    var smsCode: String? = null
}
