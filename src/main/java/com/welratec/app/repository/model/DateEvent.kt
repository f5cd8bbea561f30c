/*
 * Pairs a date string with a completion flag; both may be null.
 */
package com.welratec.app.repository.model

data class DateEvent(
    var date: String?,
    var isCompleted: Boolean?
)
