/*
 * Implements Serializable, so instances can go through Java object serialization; all three fields
 * are immutable.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import java.io.Serializable

data class MainTagList(
    val tagID: Long,
    val tagName: String,
    val id: Long
): Serializable
