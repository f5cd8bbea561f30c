/*
 * Wraps a GiftReceiveEntity lambda in a named class, and invoke forwards each value to it
 * unchanged.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.model.GiftReceiveEntity

class ReceiveGiftMessageCallback(private val callback: (GiftReceiveEntity) -> Unit):(GiftReceiveEntity)->Unit {
    override fun invoke(p1: GiftReceiveEntity) = callback(p1)
}
