/*
 * Wraps an optional PayOrder with a nullable integer order id and order number, each needing null
 * checks.
 */
package com.welratec.app.repository.model

data class PayTicketOrderVo (
    var orderId : Int?,
    var orderNum: Int?,
    var payOrder: PayOrder?
)
