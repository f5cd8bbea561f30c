package com.tencent.qcloud.tuikit.tuichat.ui.invitation

/**
 * Selection changes by replacing items with copies carrying a new isSelected, not by mutating the
 * items already shown.
 */
data class InvitationCardModel(
    /** 封面图 */
    var coverImgUrl: String?,
    /** 邀约时间 */
    var inviteTime: String?,
    /** 最大人数 */
    var maxPersonNumber: String?,
    /** 已约人数 */
    var personNumber: String?,
    /** 订单 ID */
    var orderId: String?,
    /** 付费类型 */
    var payerType: String?,
    /** 订单类型 */
    var orderType: String?,
    /** 邀约目的 */
    var purposeNameList: List<String>?,
    /** 门店 ID */
    var shopId: String?,
    /** 邀约门店 */
    var shopName: String?,
    /** 是否选中 */
    var isSelected : Boolean = false,
    /** 订单邀约用户 ID */
    var orderInviteUserId : String?,
    /** 用户 ID */
    var userId: String?
)
