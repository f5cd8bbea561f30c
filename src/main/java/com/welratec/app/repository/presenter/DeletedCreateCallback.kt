/*
 * Forwards the untyped delete-create result unchanged to the wrapped callback.
 */
package com.welratec.app.repository.presenter

class DeletedCreateCallback(private val callback: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        callback(any)
    }
}
