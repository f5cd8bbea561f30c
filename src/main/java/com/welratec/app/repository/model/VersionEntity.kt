/*
 * Version record with all fields nullable, where isForce, isUpdate and pushed are integers rather
 * than booleans.
 */
package com.welratec.app.repository.model

data class VersionEntity(
    var appType: String?,
    var content: String?,
    var downloadUrl: String?,
    var isForce: Int?,
    var isUpdate: Int?,
    var name: String?,
    var number: String?,
    var publishTime: String?,
    var pushed: Int?
)
