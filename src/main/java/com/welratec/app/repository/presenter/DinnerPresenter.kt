/*
 * Fetches paged lists of appointment and activity orders through the injected WelraTecApi. Each
 * method forwards its page arguments unchanged inside runApi and hands the resulting Records page
 * to the caller's callback.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.api.WelraTecApi
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.base.Records
import com.welratec.app.repository.model.ActivityItem
import com.welratec.app.repository.model.AppointmentItem

import top.garvovio.http.InjectApi

class DinnerPresenter @Throws(Exception::class) constructor() : ApiService() {
    /**
     * The api must be injected before any fetch method runs, since reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    @InjectApi
    lateinit var api: WelraTecApi

    fun inviteOrderPage(pageNo: Int, pageSize: Int, callback: (Records<AppointmentItem>) -> Unit, failCallback: (String) -> Unit) {
        runApi {
            Api { api.inviteOrderPage(pageNo,pageSize) }
            Success { callback(it) }
            // The failure callback always receives an empty string, so callers get no error
            // detail.
            Failure { failCallback("") }
        }
    }

    /**
     * Works like inviteOrderPage, but yields activity items.
     */
    fun joinActivityOrderPage(pageNo: Int, pageSize: Int, callback: (Records<ActivityItem>) -> Unit, failCallback: (String) -> Unit) {
        runApi {
            Api { api.joinActivityOrderPage(pageNo,pageSize) }
            Success { callback(it) }
            Failure { failCallback("") }
        }
    }

    fun ownerActivityOrderPage(pageNo: Int, pageSize: Int, callback: (Records<ActivityItem>) -> Unit, failCallback: (String) -> Unit) {
        runApi {
            Api { api.ownerActivityOrderPage(pageNo,pageSize) }
            Success { callback(it) }
            Failure { failCallback("") }
        }
    }
}
