/*
 * Wraps a Boolean callback in a lambda that forwards each value unchanged.
 */
package com.welratec.app.repository.presenter

fun sendSmsCodeCallback(callback: (Boolean) -> Unit): (Boolean) -> Unit =
    { callback(it) }
