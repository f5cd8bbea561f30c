/*
 * Wraps one optional Coupon, which defaults to null when not supplied.
 */
package com.welratec.app.repository.model

data class CouponWrapperVo(
    var coupon: Coupon? = null
)
