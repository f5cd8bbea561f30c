/*
 * Wraps three server calls for the invitation screen: loading the user profile, joining an order
 * and loading an invite by order id. Each method builds a runApi block whose Api step sends the
 * request and whose Success step passes the result to the caller's callback. The two injected
 * lateinit APIs must be set before any method runs. Only joinOrder handles failures itself.
 */
package com.welratec.app.repository.presenter

import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.repository.api.WelraTecApi
import com.welratec.app.repository.api.UserApi
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.model.CreateDinnerOrderParams
import com.welratec.app.repository.model.UserInfo
import com.welratec.common.data.OrderInfo
import top.garvovio.http.InjectApi

class InvitationPresenter : ApiService() {
    @InjectApi
    lateinit var api: WelraTecApi

    @InjectApi
    lateinit var userApi: UserApi

    fun getUserInfo(callback: (UserInfo) -> Unit) {
        runApi {
            Api {
                userApi.getUserInfo()
            }
            Success {
                callback(it)
            }
        }
    }

    fun joinOrder(
        params: CreateDinnerOrderParams,
        callback: (String) -> Unit,
        failCallback: (String) -> Unit,
        noMoneyCallback: (String) -> Unit
    ) {
        // Unlike the other two calls, this one passes runApi a label string and false.
        runApi("操作中", false) {
            Api { api.createOrder(params) }
            Success { data ->
                callback(data)
            }
            Failure {
                // Failures split three ways: code 1500 goes to failCallback, 1600 to
                // noMoneyCallback, and any other code or a null error shows its message in a short
                // toast.
                if (it?.code == 1500) {
                    failCallback.invoke(it.msg)
                } else if (it?.code == 1600) {
                    noMoneyCallback.invoke(it.msg)
                } else {
                    ToastUtils.showShort(it?.msg)
                }
            }
        }
    }

    fun getInviteByOrderId(orderId: String, callback: (OrderInfo) -> Unit) {
        runApi {
            Api { api.getInviteByOrderId(orderId) }
            Success { data ->
                callback(data)
            }
        }
    }
}
