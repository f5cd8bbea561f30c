/*
 * One category's name, sort and paging values plus its Tag list; only categoryName is non-null.
 */
package com.welratec.app.repository.model

data class TagObject(
        var categoryId: Int? = null,
        var categoryName: String = "",
        var categorySort: Int? = null,
        var pageNo: Int? = null,
        var pageSize: Int? = null,
        var tagList: MutableList<Tag>? = null
)
