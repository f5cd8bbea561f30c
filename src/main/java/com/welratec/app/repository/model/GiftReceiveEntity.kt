/*
 * Holds a gift-receive result as two nullable Ints, balance and isPopUp.
 */
package com.welratec.app.repository.model

data class GiftReceiveEntity(
    var balance: Int?,
    var isPopUp: Int?
)
