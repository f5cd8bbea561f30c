/*
 * Mutable time record keyed by uniqueId; start, end and sum times default to zero.
 */
package com.welratec.app.repository.model

data class TimeEntity(var uniqueId: String, var startTime: Long = 0L, var endTime: Long = 0L, var sumTime: Long = 0L)
