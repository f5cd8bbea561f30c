/*
 * Holds nullable display content and an orderNum that is a String here, unlike PayTicketOrderVo's
 * Int.
 */
package com.welratec.app.repository.model

data class PayOrderSubmitVo (
    var displayContent: String?,
    var orderNum: String?
)
