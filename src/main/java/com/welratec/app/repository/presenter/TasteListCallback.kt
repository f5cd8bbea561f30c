/*
 * Wraps a lambda over List<TasteDate> as a named type, and invoke passes the whole list straight
 * through.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.model.TasteDate

class TasteListCallback (private val callback: (List<TasteDate>) -> Unit):(List<TasteDate>)->Unit {
    override fun invoke(p1: List<TasteDate>) = callback(p1)
}
