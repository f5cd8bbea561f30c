/*
 * Wraps a UserInfo lambda as a named type, and invoke passes each value straight through.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.model.UserInfo

class UserInfoCallback(private val callback: (UserInfo) -> Unit):(UserInfo)->Unit {
    override fun invoke(p1: UserInfo) = callback(p1)
}
