/*
 * Groups a nullable order id with its shop name and invite time, all optional.
 */
package com.welratec.app.repository.model

data class OrderFailResult (
    var inviteTime:String?,
    var orderId:Int?,
    var shopName :String?
)
