/*
 * Bundles a ShopInfo, an InvitationCardStatusVo and an Int type, all immutable and non-null.
 */
package com.tencent.qcloud.tuikit.tuichat.model

data class ObjData(
    val shopInfo: ShopInfo,
    val baseFriend: InvitationCardStatusVo,
    val type: Int
)
