/*
 * Immutable data holder for a list of city strings, compared by content.
 */
package com.welratec.app.repository.model

data class ConfigDate(
    val cityList: List<String>
)
