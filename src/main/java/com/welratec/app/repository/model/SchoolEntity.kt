/*
 * Wraps a nullable list of schools, which stays null unless a list is supplied.
 */
package com.welratec.app.repository.model

data class SchoolEntity(
    var list: List<SchoolObject>? = null
)
