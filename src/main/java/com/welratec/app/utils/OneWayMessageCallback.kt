/*
 * Callback with a success path carrying message and target user ids, or an error code and
 * description.
 */
package com.welratec.app.utils

interface OneWayMessageCallback {
    fun onSuccess(msgId: String?, targetUserId: String)
    fun onError(code: Int, desc: String?)
}
