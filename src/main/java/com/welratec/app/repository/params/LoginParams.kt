package com.welratec.app.repository.params

import java.io.Serializable

/**
 * Body of the login, SMS code, phone binding and password requests. One object is filled field by
 * field on each screen; BindPhone2Activity receives it as a Serializable extra.
 */
class LoginParams : Serializable {
    var areaCode: String? = null
    var mobile: String? = null
    var smsCode: String? = null
    var code: String? = null
    /** Returned by verifySmsCode; proves that the code was checked */
    var uuid: String? = null
    /** The uuid of the old number when binding a new one */
    var mobileUuid: String? = null
    var password: String? = null
    var password2: String? = null
    var username: String? = null
    var userCode: String? = null
    /** LOGIN, BOUND, CHANGE_BOUND_NEW, CHANGE_BOUND_OLD, FORGET_PASSWORD, CHANGE, COMPLETE or DELETED */
    var type: String? = null
    /** ANDROID */
    var source: String? = null
}
