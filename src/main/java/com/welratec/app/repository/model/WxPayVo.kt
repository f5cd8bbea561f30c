/*
 * Seven nullable, mutable string fields; the constructor sets each, with no defaults.
 */
package com.welratec.app.repository.model

data class WxPayVo(
    var appId: String?,
    var nonceStr: String?,
    var packageValue: String?,
    var partnerId: String?,
    var prepayId: String?,
    var sign: String?,
    var timeStamp: String?
)
