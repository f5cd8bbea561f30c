/*
 * Wraps a single order id, which defaults to an empty string.
 */
package com.welratec.app.repository.params

data class OrderIdParams(
    var orderId: String = ""
)
