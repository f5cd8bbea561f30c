/*
 * Holds one image's optional title and URL with a mutable integer sort position.
 */
package com.welratec.app.repository.model

data class MemberUserImage (
    var imageTitle: String?,
    var imageUrl: String?,
    var sort: Int
)
