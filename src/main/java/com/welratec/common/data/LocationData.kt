package com.welratec.common.data

import java.io.Serializable

/**
 * @param latitude latitude(위도)
 * @param longitude longitude(경도)
 */
data class LocationData(
    var webpage: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var name: String = "",
    var city: String = "",
    var address: String = "",
    var data: String = ""
) : Serializable
