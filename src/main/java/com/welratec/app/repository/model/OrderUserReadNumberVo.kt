/*
 * Holds three non-null integer counts for activity, invite and reserve, with no defaults.
 */
package com.welratec.app.repository.model

data class OrderUserReadNumberVo(
    var activityNumber: Int,
    var inviteNumber: Int,
    var reserveNumber: Int
)
