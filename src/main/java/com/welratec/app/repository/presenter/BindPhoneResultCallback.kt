/*
 * Forwards the bind-phone result, which may be null, unchanged to the wrapped callback.
 */
package com.welratec.app.repository.presenter

// 绑定手机号的结果回调
class BindPhoneResultCallback(private val callback: (Boolean?) -> Unit) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        callback(result)
    }
}
