/*
 * Immutable holder for two lists of Long ids; as a data class it compares lists by value.
 */
package com.tencent.qcloud.tuikit.tuichat.model

data class ConnectData(
    val toUserInfo: List<Long>,
    val connectFromUserInfo: List<Long>
)
