/*
 * Each method wraps one call on the injected MessageApi in the runApi block inherited from
 * ApiService: Api names the request, Success hands its value to the caller's callback, and Failure
 * hands over null instead. No state is kept between calls, so the methods can be used in any
 * order.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.api.MessageApi
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.base.Records
import com.welratec.app.repository.model.MessageInfoEntity
import com.welratec.app.repository.model.OrderUserReadNumberVo
import com.welratec.app.repository.model.SystemMessageEntity
import top.garvovio.http.InjectApi

/**
 * Unread counts, system messages and the IM account. Each callback gets null when the request
 * fails, so callers can end their loading state either way.
 */
class MessagePresenter : ApiService() {

    @InjectApi
    lateinit var api: MessageApi

    /**
     * A null argument means the request failed, while 0 is a real count of no unread messages.
     */
    fun getNoReadNumber(callback: (Int?) -> Unit) {
        runApi {
            Api { api.getNoReadNumber() }
            Success { callback(it) }
            Failure { callback(null) }
        }
    }

    fun getOrderUserReadNumber(callback: (OrderUserReadNumberVo?) -> Unit) {
        runApi {
            Api { api.getOrderUserReadNumber() }
            Success { callback(it) }
            Failure { callback(null) }
        }
    }

    /**
     * pageNo and pageSize go to the API unchanged; the callback gets that one page wrapped in
     * Records.
     */
    fun getSystemInfo(pageNo: Int, pageSize: Int, callback: (Records<SystemMessageEntity>?) -> Unit) {
        runApi {
            Api { api.getSystemInfo(pageNo, pageSize) }
            Success { callback(it) }
            Failure { callback(null) }
        }
    }

    /**
     * 全部标为已读
     */
    fun readAllMessage(callback: (Boolean?) -> Unit) {
        // The callback gets the server's Boolean, so false from the server and null from a failed
        // request are different outcomes.
        runApi {
            Api { api.modificationRead() }
            Success { callback(it) }
            Failure { callback(null) }
        }
    }

    fun getImAccount(callback: (MessageInfoEntity?) -> Unit) {
        runApi {
            Api { api.getImAccount() }
            Success { callback(it) }
            Failure { callback(null) }
        }
    }
}
