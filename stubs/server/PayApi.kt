package com.welratec.server

import java.net.URLEncoder
import java.security.MessageDigest
import java.util.UUID

/**
 * Handlers of repository/api/PayApi.kt: ticket orders are recorded unpaid; the payment provider's
 * notice is ServerState.confirmPayment, which only a test calls.
 */
internal fun ApiServer.payApi() {
    val s = state

    route("member-api/pay/order/ticketOrderCreate") {
        val o = newPayOrder()
        mapOf("orderId" to o.id, "orderNum" to o.orderNum.toInt(), "payOrder" to mapOf(
            "amount" to o.amount, "appId" to 1, "body" to "饭票 x${o.tickets}", "subject" to "购买饭票", "userIp" to "127.0.0.1",
            "merchantOrderId" to o.orderNum, "expireTime" to formatTime(System.currentTimeMillis() + 30 * 60 * 1000)))
    }
    route("member-api/pay/ticketPayOrderSubmit") {
        // displayContent is what the app hands to the payment SDK: WxPayVo JSON, or Alipay's order string.
        val o = newPayOrder()
        val display = if (o.payType == "WECHAT") {
            // The prepayId is made up from the order number, while a real WeChat APP payment needs
            // one that WeChat's order API returns. The fields are also signed under camelCase
            // names with a key made fresh each run, so the WeChat SDK cannot complete a payment
            // with them.
            val fields = mapOf("appId" to s.wxAppId, "partnerId" to s.wxPartnerId, "prepayId" to "wx${o.orderNum}", "packageValue" to "Sign=WXPay",
                "nonceStr" to UUID.randomUUID().toString().replace("-", ""), "timeStamp" to (System.currentTimeMillis() / 1000).toString())
            gson.toJson(fields + ("sign" to s.sign(fields)))
        } else {
            val biz = gson.toJson(mapOf("out_trade_no" to o.orderNum, "total_amount" to "%.2f".format(o.amount.toDouble()),
                "subject" to "购买饭票", "product_code" to "QUICK_MSECURITY_PAY"))
            val fields = mapOf("app_id" to s.alipayAppId, "method" to "alipay.trade.app.pay", "charset" to "utf-8", "sign_type" to "MD5",
                "version" to "1.0", "timestamp" to formatTime(System.currentTimeMillis()), "biz_content" to biz)
            (fields + ("sign" to s.sign(fields))).entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
        }
        mapOf("displayContent" to display, "orderNum" to o.orderNum)
    }
    route("member-api/pay/ticketRefundOrderSubmit") {
        val u = me
        val o = s.payOrders[need("orderNum", "订单号")]?.takeIf { it.userId == u.id } ?: reject("订单不存在")
        if (o.status != "PAID") reject("订单未支付或已退款")
        if (u.tickets < o.tickets) reject("饭票已使用，无法退款")
        u.tickets -= o.tickets
        o.status = "REFUNDED"; true
    }
}

private fun Call.newPayOrder(): PayOrder {
    val u = me
    val payType = param("payType")?.takeIf { it == "WECHAT" || it == "ALIPAY" } ?: reject("不支持的支付方式")
    val count = param("ticketNum")?.toIntOrNull()?.takeIf { it > 0 } ?: reject("购买数量不正确")
    val id = state.nextId()
    return PayOrder(id, (100_000_000 + id).toString(), u.id, payType, count, count * state.ticketPrice).also { state.payOrders[it.orderNum] = it }
}

private fun ServerState.sign(fields: Map<String, String>): String =
    MessageDigest.getInstance("MD5").digest((fields.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=$payKey").toByteArray())
        .joinToString("") { "%02X".format(it) }
