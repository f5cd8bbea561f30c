/*
 * Both fields default to null, so it can be built without arguments.
 */
package com.welratec.app.repository.params

data class EditPatientPasswordParams(
    //更新用户密码是用户id
    var id: String? = null,
    //用户密码
    var password: String? = null
)
