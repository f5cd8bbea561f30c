/*
 * Carries a single nullable order number for a refund request.
 */
package com.welratec.app.repository.params

data class RefundOrderParams(
	var orderNum: String?,
)
