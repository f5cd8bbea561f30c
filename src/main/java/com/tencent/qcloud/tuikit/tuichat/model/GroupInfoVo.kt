/*
 * Mutable group record whose eight fields are all nullable with no defaults, so each must be
 * passed and null-checked.
 */
package com.tencent.qcloud.tuikit.tuichat.model

data class GroupInfoVo(
    var groupId: String?,
    var groupName: String?,
    var id: String?,
    var memberOwnerId: String?,
    var orderId: String?,
    var ownerId: String?,
    var status: Int?,
    var userType: String?,
)
