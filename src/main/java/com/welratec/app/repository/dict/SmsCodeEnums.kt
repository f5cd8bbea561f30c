package com.welratec.app.repository.dict

/**
 * 发送短信类型
 */
enum class SmsCodeEnums(val value: Int, desc: String) {

    /**
     * 登陆
     */
    LOGIN(1, "会员用户 - 手机号登陆"),

    /**
     * 修改手机号
     */
    MODIFY_MOBILE(2, "会员用户 - 修改手机"),

    /**
     * 忘记密码
     */
    FORGET_PASSWORD(3, "会员用户 - 忘记密码"),

    /**
     * 注册
     */
    REGISTER(4, "会员用户 - 注册")

}
