/*
 * Mutable invitation record; only agreeId and id default to null and may be omitted, while the
 * rest must be passed.
 */
package com.tencent.qcloud.tuikit.tuichat.model

data class InvitationCardStatusVo(
    var msgId: String?,
    var agreeId: String? = null,
    var toUserId: String?,
    var fromUserId: String?,
    var id: String? = null,
    var orderType: String?,
)
