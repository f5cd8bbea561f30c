/*
 * Holds the filters and the user's location for one explore request as mutable fields. Ages,
 * distances, times and coordinates are strings, and most fields start null.
 */
package com.welratec.app.repository.params

import com.blankj.utilcode.util.AppUtils

/**
 * The default version is read from AppUtils.getAppVersionName() each time an instance is built,
 * while sex and filterType default to empty rather than null.
 */
data class ExploreParams(
    var city: String? = null, // 城市
    var date: String? = null, // 时间
    var deviceId: String? = null,
    var latitude: String? = null, // 当前用户的纬度
    var longitude:String? = null, // 当前用户的经度
    var maxAge: String? = null, // 最大的年龄
    var maxDistance: String? = null, // 最大的距离
    var maxTime: String? = null,
    var minAge: String? = null,  // 最小的年龄
    var minTime: String? = null,
    var purposeName: String? = null, // 目标
    var isFirst: Boolean = true,
    var sex: String? = "",
    var userId: String? = null,
    var noLocation: Boolean = false, // 定位失败
    var version: String? = AppUtils.getAppVersionName(), // 版本号
    var dinnerFlag: String? = null, // 是否是共进晚餐
    var filterType: String? = "", //筛选条件
    var allowRange: Boolean? = false ,
    var friendId: String? = null, // 查看其邀约的用户
)
