/*
 * Immutable record of two Long user ids, an invite flag and an Int imNumber.
 */
package com.tencent.qcloud.tuikit.tuichat.model

data class ImInitStatusVo(
    val fromUserId: Long,
    val toUserId: Long,
    val haveInvite: Boolean,
    val imNumber: Int
)
