/*
 * Holds one taste category for a page, with its sort order and optional user tags, in a
 * Java-serializable form.
 */
package com.welratec.app.repository.model

import com.welratec.app.repository.params.UserTag
import java.io.Serializable

/**
 * tagList defaults to null when omitted, so readers must handle null as well as an empty list.
 */
data class TasteDate(
    val pageNo: Int,
    val pageSize: Int,
    val categoryId: Int,
    val categoryName: String,
    val categorySort: Int,
    val tagList:List<UserTag>?=null
) : Serializable
