package com.welratec.common.data

/**
 * Gson payload of the IM custom message that sends a dinner order; OrderCardMessageBean reads it
 * back. shopJson holds the order (OrderInfo) as JSON.
 */
class OrderMessageInfo {
    var businessID: String = ID
    var shopJson: String = ""

    companion object {
        const val ID = "order_card"
    }
}
