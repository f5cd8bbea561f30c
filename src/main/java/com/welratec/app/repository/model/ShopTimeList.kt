/*
 * Holds one entry with an Int for each weekday, a sort value, an id and its time ranges.
 */
package com.welratec.app.repository.model

import java.io.Serializable

data class ShopTimeList(
    val monday: Int,
    val tuesday: Int,
    val wednesday: Int,
    val thursday: Int,
    val friday: Int,
    val saturday: Int,
    val sunday: Int,
    val sort: Int,
    val id: Int,
    val shopTimesList: ArrayList<ShopTimesList>,
    ) : Serializable
