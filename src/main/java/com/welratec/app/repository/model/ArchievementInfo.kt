/*
 * Mutable data holder; every field is a nullable String, money amounts included.
 */
package com.welratec.app.repository.model

data class ArchievementInfo(
    var creditCard: String?,
    var localMoney: String?,
    var money: String?,
    var openingBank: String?,
    var payeeName: String?,
    var referenceUserNumber: String?,
    var totalOrderMoney: String?
)
