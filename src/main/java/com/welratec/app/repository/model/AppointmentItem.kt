package com.welratec.app.repository.model

/**
 * @Des 拼搭预约 Item
 *
 * @property shopId               店铺id
 * @property coverImageUrl        封面图
 * @property shopName             店铺名称
 * @property payerType            付款人类型
 * @property status               状态
 * @property inviteUserId         邀请者用户id
 * @property reserveUserId        被邀请人用户id
 * @property reserveNickname      被邀请人昵称
 * @property inviteTime           邀约时间
 * @property inviteDeadlineTime   结束时间
 * @property isHello              是否是hello订单
 * @property orderInviteUserId    订单邀请人用户id
 */
data class AppointmentItem(
    var orderId: String, // Order_ID
    var shopId: String, // ID
    val inviteUserId: String? = "",  //邀请人
    val reserveUserId: String? = "", //被邀请人
    val reserveNickname: String? = "",
    val coverImageUrl: String,
    val shopName: String,
    val shopImage: String,
    val payerType: String,
    val status: String,
    val inviteTime: Long,
    val inviteDeadlineTime: Long,
    val isHello: String? = "",
    val orderInviteUserId: String?,
    val isInite: Boolean? = false
)
