/*
 * Serializable start and end time strings with an id.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import java.io.Serializable

data class ShopTimesList(
    /**
     * 开始时间
     */
    val startTime: String,

    /**
     * 结束时间
     */
    val endTime: String,

    val id: Int
) : Serializable
