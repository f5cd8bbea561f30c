/*
 * Wraps a String callback in a lambda that forwards each string unchanged.
 */
package com.welratec.app.repository.presenter

fun userGiftBalanceCallback(callback: (String) -> Unit): (String) -> Unit =
    { callback(it) }
