package com.welratec.app.repository.model

/**
 * 搭子活动信息Item
 * @property orderId                工单id
 * @property activityName           活动名称
 * @property status                 活动状态
 * @property payerType              付款人类型
 * @property cancelStatus           退款状态
 * @property personNumber           人数
 * @property maxPersonNumber        最大拼搭人数
 * @property shopId                 店铺ID
 * @property shopName               店铺名称
 * @property shopImage              店铺封面图
 * @property inviteTime             邀约时间
 * @property isOwner                是否为发起人
 */
data class ActivityItem(
    val orderId: Int,
    val activityName: String?,
    val status: String,
    val payerType: String,
    val cancelStatus: String?,
    val personNumber: Int,
    val maxPersonNumber: Int,
    val shopId: Int,
    val shopName: String,
    val shopImage: String,
    val inviteTime: Long,
    val isOwner: Boolean
)
