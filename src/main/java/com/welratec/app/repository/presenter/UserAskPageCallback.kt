/*
 * Wraps a UserAskPageDate lambda as a named type, and invoke passes each value straight through.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.model.UserAskPageDate

class UserAskPageCallback(private val callback: (UserAskPageDate) -> Unit):(UserAskPageDate)->Unit {
    override fun invoke(p1: UserAskPageDate) = callback(p1)
}
