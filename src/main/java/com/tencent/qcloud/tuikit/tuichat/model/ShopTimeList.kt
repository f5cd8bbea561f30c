/*
 * Serializable record holding seven per-weekday Int values, a sort order and id, plus a list of
 * ShopTimesList entries.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import java.io.Serializable

data class ShopTimeList(

    val monday: Int,

    val tuesday: Int,

    val wednesday: Int,

    val thursday: Int,

    val friday: Int,

    val saturday: Int,

    val sunday: Int,

    /**
     * 序号
     */
    val sort: Int,

    val id: Int,

    val shopTimesList: ArrayList<ShopTimesList>
) : Serializable
