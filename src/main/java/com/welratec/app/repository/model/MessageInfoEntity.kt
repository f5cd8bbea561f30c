/*
 * Pairs a non-null imUserAccount with a non-null userSig, both reassignable after construction.
 */
package com.welratec.app.repository.model

data class MessageInfoEntity(
    var imUserAccount: String,
    var userSig: String
)
