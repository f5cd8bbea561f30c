/*
 * Carries one cancelUserId, which defaults to an empty string when not given.
 */
package com.welratec.app.repository.params

data class UserCancelParams(
	  var cancelUserId: String = "",
)
