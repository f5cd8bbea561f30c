/*
 * Holds one shared-experience record as a plain data holder; each field is a nullable String, so
 * counts, flags and times such as pageView, isAnonymity and createTime arrive as text.
 */
package com.welratec.app.repository.model

/**
 * As a data class with var fields, equality, hashCode and copy cover all fifteen properties, and
 * callers may change any of them after construction.
 */
data class ExperienceSharingEntity(
    var causeFailure: String?,
    var content: String?,
    var createTime: String?,
    var creator: String?,
    var creatorAvatar: String?,
    var creatorName: String?,
    var fileUrl: String?,
    var id: String?,
    var isAnonymity: String?,
    var label: String?,
    var missionId: String?,
    var missionName: String?,
    var pageView: String?,
    var status: String?,
    var title: String?
)
