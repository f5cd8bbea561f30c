/*
 * Wraps three ticket-order calls on PayApi (create, submit and refund) in ApiService's runApi
 * blocks, where each Api lambda makes the request and the caller's callback receives the result
 * only from the Success block.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.api.PayApi
import com.welratec.app.repository.base.ApiService
import com.welratec.app.repository.model.PayOrderSubmitVo
import com.welratec.app.repository.model.PayTicketOrderVo
import com.welratec.app.repository.params.PayTicketParams
import com.welratec.app.repository.params.RefundOrderParams

import top.garvovio.http.InjectApi

class PayPresenter : ApiService() {

    /**
     * Declared lateinit, so calling any method below before this field is assigned throws
     * UninitializedPropertyAccessException.
     */
    @InjectApi
    lateinit var api: PayApi

    fun createTicketOrder(params: PayTicketParams, callback: (PayTicketOrderVo) -> Unit) {
        runApi<PayTicketOrderVo> {
            Api {
                api.createTicketOrder(params)
            }
            Success {
                callback(it)
            }
        }
    }

    fun submitTicketOrder(params: PayTicketParams, callback: (PayOrderSubmitVo) -> Unit) {
        runApi<PayOrderSubmitVo>("获取支付信息..") {
            Api {
                api.submitTicketOrder(params)
            }
            Success {
                callback(it)
            }
        }
    }

    fun refundTicketOrder(params: RefundOrderParams, callback: (status: Boolean) -> Unit) {
        // The runApi type argument is Boolean, so refundTicketOrder's result is passed to the
        // callback unchanged as the status flag.
        runApi<Boolean>("申请退款..") {
            Api {
                api.refundTicketOrder(params)
            }
            Success {
                callback(it)
            }
        }
    }
}
