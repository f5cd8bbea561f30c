/*
 * Share data with a nullable id and types, and a required title and description.
 */
package com.welratec.app.model

data class H5ShareParams(
    var id: String?,
    var shareType: String?,
    var type: String?,
    var title: String,
    var description: String
)
