/*
 * Pairs otherId with a type string, both defaulting to empty strings.
 */
package com.welratec.app.repository.params

data class UserCollectParams(
	   var otherId: String = "",
	   var type: String = "",
)
