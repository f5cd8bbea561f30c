/*
 * Carries one blackUserId, which defaults to an empty string when not given.
 */
package com.welratec.app.repository.params

data class UserBlackParams(
	var blackUserId: String = "",
)
