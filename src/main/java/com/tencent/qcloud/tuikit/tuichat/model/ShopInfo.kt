/*
 * Shop record with read-only properties for location, contact, pricing, images, venue options and
 * status, plus tag and time-slot lists; implementing Serializable lets instances go through Java
 * serialization.
 */
package com.tencent.qcloud.tuikit.tuichat.model

import java.io.Serializable

/**
 * Serialization succeeds only if every MainTagList and ShopTimeList element and any non-null
 * topTime value is serializable too; topTime is the only parameter with a default (null), so
 * callers may omit it.
 */
data class ShopInfo (
    val userID: Long,
    val name: String,
    val mainTagID: String,
    val mainTagName: String,
    val province: String,
    val city: String,
    val district: String,
    val address: String,
    val longitude: String,
    val latitude: String,
    val mobile: String,
    val content: String,
    val times: Long,
    val price: Int,
    val maxPersonNumber: Long,
    val crossImagePath: String,
    val verticalImagePath: String,
    val coverImgURL: String,
    val enableHall: Long,
    val enableBox: Long,
    val enableTerrace: Long,
    val enableBar: Long,
    val parkingNotice: String,
    val subwayRoute: String,
    val warmReminder: String,
    val id: Int,
    val entryTime: String,
    val isTop: Boolean,
    val topTime: Any? = null,
    val username: String,
    val status: Long,
    val mainTagList: List<MainTagList>,
    val shopTimeList: ArrayList<ShopTimeList>
) : Serializable
