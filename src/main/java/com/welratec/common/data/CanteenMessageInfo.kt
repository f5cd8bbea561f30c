package com.welratec.common.data

/**
 * Gson payload of the IM custom message that shares a canteen; CanteenCardMessageBean reads it
 * back. shopJson holds the web page's JSON as it came in.
 */
class CanteenMessageInfo {
    var businessID: String = ID
    var shopJson: String = ""

    companion object {
        const val ID = "canteen_card"
    }
}
