/*
 * Serializable wrapper around a nullable list of ask entries, null by default.
 */
package com.welratec.app.repository.model

import java.io.Serializable

data class UserAskPageDate(
    val list: List<UserAskPage>? = null
):Serializable
