/*
 * Holds one start and end time, both as strings, with an id.
 */
package com.welratec.app.repository.model

import java.io.Serializable

data class ShopTimesList(
    val startTime: String,
    val endTime: String,
    val id: Int
) : Serializable
