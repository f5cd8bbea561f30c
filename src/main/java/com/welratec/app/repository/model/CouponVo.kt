/*
 * Mirrors Coupon's eight fields, but every one is nullable, so any may be absent.
 */
package com.welratec.app.repository.model

data class CouponVo(
    var code: String?,
    var content: String?,
    var couponMoney: Int?,
    var id: String?,
    var imgUrl: String?,
    var name: String?,
    var quantity: Int?,
    var status: Int?
)
