package com.welratec.app.repository.params

import java.io.Serializable

/**
 * A taste, interest or MBTI tag. selected is a local flag that is cleared before upload;
 * isSelected reads and writes the same flag.
 */
data class UserTag(
    var sort: Int? = null,
    var categoryId: Int? = null,
    var tagId: String? = null,
    var tagName: String? = null,
    var tagSort: Int? = null,
    var selected: Boolean? = null
) : Serializable {
    var isSelected: Boolean?
        get() = selected
        @JvmName("setIsSelected")
        set(value) {
            selected = value
        }
}
