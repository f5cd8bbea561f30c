/*
 * Two string fields, content and smsCode, both defaulting to empty strings.
 */
package com.welratec.app.repository.params

data class DeletedCreateParams(
    var content: String? = "",
    var smsCode: String? = ""
)
