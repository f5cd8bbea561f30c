package com.tencent.qcloud.tuikit.tuichat.model

/**
 * All three fields are nullable and mutable, so readers must null-check each one.
 */
data class OrderStatusVo (

    /// 邀约对象 Id
    var orderInviteUserId: String?,

    /// 订单当前状态
    var status: String?,

    /// 参与对象
    var userType: String?
)
