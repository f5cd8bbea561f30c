/*
 * Holds one user's profile record: scalar fields, image, tag and question lists, and nested
 * explore entries, all as mutable properties so callers can update an instance in place.
 */
package com.welratec.app.repository.model

/**
 * Only the parameters with defaults may be omitted. Nullable strings default to an empty string
 * but nullable lists default to null, so readers must handle both. Equality, hashCode and copy
 * cover every property, and copy shares the same list instances.
 */
data class ExploreEntity (
    var age: Int,
    var authField: String,
    var authFieldContent: String,
    var authenticationType: String,
    var birthday: String,
    var constellation: String,
    var coverImageUrl: String,
    var creditScore: String ="",
    var currentResidence: String,
    var educationLevel: String,
    var height: Int?,
    var hometown: String,
    var id: Int,
    var memberUserImageList: MutableList<MemberUserImage>,
    var nickname: String,
    var orderId: Int,
    var profession: String,
    var school: String,
    var selfIntroduction: String? = "",
    var onlineStatus: Boolean,
    var sex: String,
    var isCollect: Boolean,
    var tagNameList: MutableList<String>? = null,
    var exploreListEntity:MutableList<ExploreListEntity>? = null,
    var inviteFlag: Boolean,
    var lastActive: String? = "",
    var distance: String? = "",
    var askList:MutableList<UserAsk>? = null,
    var eatTagNameList: MutableList<String>? = null,
    var mbtiTagNameList: MutableList<String>? = null,
    var otherTagNameList: MutableList<String>? = null,
    var userType:String? = null,
    var friendType:String?="",
    var numberLimit:Boolean?=false,
    var downTime:String?="",
)
