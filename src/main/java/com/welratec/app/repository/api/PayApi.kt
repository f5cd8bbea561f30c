/*
 * Declares the ticket payment endpoints for creating an order, submitting it for payment and
 * submitting a refund, each a single suspend Retrofit call returning a Res.
 */
package com.welratec.app.repository.api

import com.welratec.app.repository.base.Res
import com.welratec.app.repository.model.PayOrderSubmitVo
import com.welratec.app.repository.model.PayTicketOrderVo
import com.welratec.app.repository.params.PayTicketParams
import com.welratec.app.repository.params.RefundOrderParams
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Creation and payment submission send the same PayTicketParams body but return different types,
 * PayTicketOrderVo and PayOrderSubmitVo.
 */
interface PayApi {

    /**
     * 创建票务订单
     */
    @POST("member-api/pay/order/ticketOrderCreate")
    suspend fun createTicketOrder(@Body request: PayTicketParams): Res<PayTicketOrderVo>

    /**
     * 票务订单提交支付
     */
    @POST("member-api/pay/ticketPayOrderSubmit")
    suspend fun submitTicketOrder(@Body request: PayTicketParams): Res<PayOrderSubmitVo>

    /**
     * 票务退款订单提交
     */
    @POST("member-api/pay/ticketRefundOrderSubmit")
    suspend fun refundTicketOrder(@Body request: RefundOrderParams): Res<Boolean>
}
