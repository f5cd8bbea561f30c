/*
 * Mutable pair of non-null String user ids, unlike the Long ids used in ConnectData.
 */
package com.tencent.qcloud.tuikit.tuichat.model

data class InvitationPrams(
    var toUserId: String,
    var fromUserId: String
)
