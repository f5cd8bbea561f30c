/*
 * Pairs a token with an image URL, and both default to empty strings.
 */
package com.welratec.app.repository.params

data class FaceAuthParams(
    var token: String? = "",
    var imageUrl: String? = ""
)
