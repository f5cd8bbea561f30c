/*
 * Describes one tag by category id, tag id, name and sort order, all nullable.
 */
package com.welratec.app.repository.model

data class Tag(
        var categoryId: Int? = null,
        var tagId: Int? = null,
        var tagName: String? = null,
        var tagSort: Int? = null
)
