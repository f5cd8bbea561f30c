/*
 * Mutable coupon record whose eight fields are all non-null, three of them Ints.
 */
package com.welratec.app.repository.model

data class Coupon(
    var code: String,
    var content: String,
    var couponMoney: Int,
    var id: String,
    var imgUrl: String,
    var name: String,
    var quantity: Int,
    var status: Int
) {
}
