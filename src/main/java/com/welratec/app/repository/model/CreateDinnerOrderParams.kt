/*
 * Mutable data class that gathers the fields of a dinner order; every property has a default, so
 * an instance can be built empty and filled in later.
 */
package com.welratec.app.repository.model

/**
 * Ages default to 18 through 100, and purposeList gets a fresh one-item list for each new
 * instance.
 */
data class CreateDinnerOrderParams(
    var shopId: Int = -1,
    var shopName: String = "",
    var payerType: String = "AA",
    var inviteTime: String = "",
    var date: String = "",
    var time: String = "",
    var reserveSex: String = "",
    var reserveName: String = "",
    var reservePhone: String = "",
    var inviteUserId: Int = -1,
    var maxAge: Int = 100,
    var minAge: Int = 18,
    var isAdjustAge: Int = 0,
    var purposeList: ArrayList<String> = arrayListOf("约饭"),
    var isAdjust: Int = 0,
    var sex: String = "NONE",
    var isMessageOrder:String=""
)
