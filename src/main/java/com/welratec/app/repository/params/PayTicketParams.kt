/*
 * Carries a ticket payment's pay type and ticket count, both nullable.
 */
package com.welratec.app.repository.params

data class PayTicketParams(
	var payType: String?,
	var ticketNum: Int?,
)
