/*
 * Five nullable fields with no defaults; money is a Double, the others are strings.
 */
package com.welratec.app.repository.params

data class ArchievementParams(
    var creditCard: String?,
    var money: Double?,
    var openingBank: String?,
    var payeeName: String?,
    var remark : String?
)
