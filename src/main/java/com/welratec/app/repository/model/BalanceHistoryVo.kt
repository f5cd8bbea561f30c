/*
 * Mutable balance-entry record, all fields nullable; createTime is a Long but disposeTime a
 * String.
 */
package com.welratec.app.repository.model

data class BalanceHistoryVo(
    var createTime: Long?,
    var creditCard: String?,
    var disposeTime: String?,
    var id: Int?,
    var mobile: String?,
    var money: Int?,
    var nickname: String?,
    var openingBank: String?,
    var payeeName: String?,
    var remark: String?,
    var status: String?,
    var userId: Int?
)
