/*
 * Holds one explanation record; every field may be null, including the numeric id and createTime.
 */
package com.welratec.app.repository.model

data class ExplainEntity(
    var apply: String?,
    var createTime: Long?,
    var fileUrl: String?,
    var id: Int?,
    var menu: String?
)
