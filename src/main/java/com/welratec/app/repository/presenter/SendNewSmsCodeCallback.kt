/*
 * Wraps a Boolean lambda as a named type, and invoke forwards directly.
 */
package com.welratec.app.repository.presenter

class SendNewSmsCodeCallback (private val callback: (Boolean) -> Unit):(Boolean)->Unit {
    override fun invoke(p1: Boolean) = callback(p1)
}
