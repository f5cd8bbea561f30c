package com.welratec.common.data

/**
 * Every field is a val; only orderInviteUserId and orderInverUserId may be null, and both default
 * to null when omitted.
 */
data class OrderInfo(
    val orderId: Long,
    val status: String,            // 주문 상태 값
    val cancelStatus: String,      // 취소 상태 값
    val payerType: String,         // 결제자 타입 값
    val inviteTime: Long,
    val inviteDeadlineTime: Long,
    val inviteUserId: Long,        // 초대자 정보
    val inviteUserName: String,        // 초대자 정보
    val inviteUserImg: String,        // 초대자 정보
    val reserveUserId: Long,
    val reserveUserName: String,
    val reserveUserImg: String,
    val orderInviteUserId: Long? = null,
    val shopId: Long,
    val shopName: String,
    val mainTagName: String,
    val shopImage: String,
    val orderInverUserId: Long? = null
)
