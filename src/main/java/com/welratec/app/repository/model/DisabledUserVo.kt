/*
 * Holds whether a user is disabled and when; both fields are nullable.
 */
package com.welratec.app.repository.model

data class DisabledUserVo(
    var disabledTime: String?,
    var isDisabled: Boolean?
)
