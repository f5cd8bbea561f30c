/*
 * Wraps a String lambda as a named type, and invoke forwards directly.
 */
package com.welratec.app.repository.presenter

class ReportCreateCallback (private val callback: (String) -> Unit):(String)->Unit {
    override fun invoke(p1: String) = callback(p1)
}
