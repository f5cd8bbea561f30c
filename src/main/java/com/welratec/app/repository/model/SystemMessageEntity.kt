/*
 * Holds one message record in nullable fields, mostly strings, so an instance can be built with no
 * arguments.
 */
package com.welratec.app.repository.model

/**
 * isRead and isPush are strings, not booleans, so callers must compare their text values.
 */
data class SystemMessageEntity(
    var brief: String? = null,
    var content: String? = null,
    var createTime: String? = null,
    var elseJson: String? = null,
    var initiatorType: String? = null,
    var initiatorUserId: String? = null,
    var id:Int? = null,
    var isRead: String? = null,
    var isPush: String? = null,
    var messageType: String? = null,
    var otherId: String? = null,
    var pushTime: String? = null,
    var shopType: String? = null,
    var thirdType: String? = null,
    var title: String? = null,
    var userType: String? = null
)
