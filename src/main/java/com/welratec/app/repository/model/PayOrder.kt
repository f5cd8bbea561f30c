/*
 * Carries an integer amount, app id and text fields for a payment, every one nullable.
 */
package com.welratec.app.repository.model

data class PayOrder (
    var amount: Int?,
    var appId: Int?,
    var body: String?,
    var expireTime: String?,
    var merchantOrderId: String?,
    var subject: String?,
    var userIp: String?
)
