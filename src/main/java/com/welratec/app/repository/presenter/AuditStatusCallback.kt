/*
 * Passes the fetched audit status, which may be null, unchanged to the wrapped callback.
 */
package com.welratec.app.repository.presenter

/**
 * 获取用户审核状态
 */
class AuditStatusCallback(private val callback: (status: String?) -> Unit) : (String?) -> Unit{
    override fun invoke(status: String?) {
        callback.invoke(status)
    }
}
