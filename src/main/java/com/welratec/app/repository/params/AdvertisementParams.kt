/*
 * Bundles device and user identifiers; only deviceIdfa and deviceCaid have defaults, both empty
 * strings.
 */
package com.welratec.app.repository.params

data class AdvertisementParams(
    var deviceCode: String?,
    var deviceVersion: String?,
    var deviceType: String?,
    var deviceIdfa: String? = "",
    var deviceCaid: String? = "",
    var deviceOaid: String?,
    var userId: String?,
    var androidType:String?
)
