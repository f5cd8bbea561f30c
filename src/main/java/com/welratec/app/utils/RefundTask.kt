/*
 * Sends a refund request built from the raw string through the bridge's payment presenter, then
 * shows a success or failure tip.
 */
package com.welratec.app.utils

import com.welratec.app.repository.params.RefundOrderParams
import top.garvovio.http.ui

/*
 * 说明: 申请退款
 */
class RefundTask(private val str: String, private val js: AndroidJS) {
    suspend fun run(){
        ui {
            logger.wtf("申请退款参数: $str")
            js.payPresenter.refundTicketOrder(RefundOrderParams(str)) {
                // Null and false both count as failure.
                if (it == true) {
                    js.ctx.showTips("申请退款成功")
                } else {
                    js.ctx.showTips("申请退款失败")
                }
            }
        }
    }
}
