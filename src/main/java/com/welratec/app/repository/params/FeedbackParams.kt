/*
 * None of these feedback fields has a default, so each must be given, though null is allowed.
 */
package com.welratec.app.repository.params

data class FeedbackParams(
    var apply: String?,
    var mobile: String?,
    var problemDescription: String?)
