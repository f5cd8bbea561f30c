/*
 * Forwards the nullable WeChat binding result unchanged to the wrapped callback.
 */
package com.welratec.app.repository.presenter

class BoundWechatResultCallback(private val callback: (Boolean?) -> Unit) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        callback(result)
    }
}
