/*
 * Immutable ask record in which askName and askPrompt default to empty strings when omitted.
 */
package com.welratec.app.repository.model

data class UserAsk(
    val id: Int?,
    val userId: Int?,
    val askId: Int?,
    val askName: String? = "",
    val askPrompt: String? = "",
    val sort: Int?
)
