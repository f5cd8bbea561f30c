/*
 * Wraps a String callback in a lambda that forwards each string unchanged.
 */
package com.welratec.app.repository.presenter

fun uploadFileCallback(callback: (String) -> Unit): (String) -> Unit =
    { callback(it) }
