/*
 * Holds the string key names for values kept in MMKV storage. These cover location prompt state,
 * first launch, open cities, login and user details, payment, browse times, the sex choice and
 * dialog flags.
 */
package com.welratec.app.configs

/**
 * Each string must stay unique, because two constants with the same string would read and write
 * one stored value. Changing a string leaves data saved under the old key unread.
 */
object MMKVKey {
    /**
     * 是否弹过 定位权限或网络未获取到提示
     */
    const val LOCATION_PERMISSION_REQUESTED = "location_permission_requested"

    /**
     * app 是否第一次打开
     */
    const val APP_FIRST_OPEN = "app_first_open"

    /**
     * 开通城市列表
     */
    const val OPEN_CITY_LIST = "open_city_list"

    /**
     * 登录状态
     */
    const val LOGIN_STATUS = "login_status"

    /**
     * 注册信息
     */
    const val REGISTER_INFO = "register_info"


    /**
     * 用户ID
     */
    const val USER_ID = "user_id"

    /**
     * 用户TOKEN
     */
    const val USER_TOKEN = "user_token"

    /**
     * 用户Email
     */
    const val USER_EMAIL = "user_email"

    /**
     * 用户name
     */
    const val USER_NAME = "user_name"
    
    /**
     * 支付信息
     */
    const val PAYMENT_INFO = "payment_info"
    
    /**
     * 浏览时间开始
     */
    const val BROWSE_TIME_START = "browse_time_start"
    
    /**
     * 浏览时间结束
     */
    const val BROWSE_TIME_END = "browse_time_end"
    
    /**
     * 浏览时间列表
     */
    const val BROWSE_TIME_LIST = "browse_time_list"
    
    /**
     * 性别选择
     */
    const val SEX_SELECT = "sex_select"
    
    /**
     * 是否首次使用代言功能
     */
    const val IS_USER_FIRST = "is_user_first"
    
    /**
     * 是否展示实名认证弹窗
     */
    const val IS_SHOW_RENZHENG = "IS_SHOW_RENZHENG"

    /**
     * 是否展示引导弹窗
     */
    const val SHOW_GUIDE_DIALOG = "show_guide_dialog"
}
