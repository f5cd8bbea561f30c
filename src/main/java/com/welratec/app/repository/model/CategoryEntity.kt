/*
 * Mutable category record; status is a nullable Int, other fields nullable Strings.
 */
package com.welratec.app.repository.model

data class CategoryEntity(
    var createTime: String?,
    var id: String?,
    var name: String?,
    var status: Int?,
    var type: String?
)
