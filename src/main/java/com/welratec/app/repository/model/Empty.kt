/*
 * Data class whose single field is optional and defaults to null.
 */
package com.welratec.app.repository.model

data class Empty(
    val not: String? = null
)
