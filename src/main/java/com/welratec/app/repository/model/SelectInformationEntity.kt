/*
 * Holds one category with its paging values and tags, and every field must be given.
 */
package com.welratec.app.repository.model

data class SelectInformationEntity(
    var categoryId: Int,
    var categoryName: String,
    var categorySort: Int,
    var pageNo: Int,
    var pageSize: Int,
    var tagList: List<Tag>
    )
