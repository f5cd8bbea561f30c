/*
 * Holds one explore-list entry linking a shop to an order; only content and purposeNameList may be
 * null, and every other field is required.
 */
package com.welratec.app.repository.model

/**
 * price is an Int while totalMoney is a String, so comparing the two amounts needs a conversion
 * first.
 */
data class ExploreListEntity(
    var content: String?,
    var coverImgUrl: String,
    var distance: Double,
    var inviteTime: String,
    var isInvite: Boolean,
    var orderId: Int,
    var payerType: String,
    var price: Int,
    var purposeNameList: List<String>?,
    var shopId: Int,
    var shopName: String,
    var totalMoney: String
)
