/*
 * Describes one school by id, code, name and sort value, each nullable and null by default.
 */
package com.welratec.app.repository.model

data class SchoolObject(
    var id: Int? = null,
    var schoolCode: String? = null,
    var schoolName: String? = null,
    var sort: Int? = null
)
