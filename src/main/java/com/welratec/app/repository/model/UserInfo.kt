package com.welratec.app.repository.model

/**
 * The signed-in user as member/user/getMyInfo returns it. Every field may be missing from the
 * response, so all are nullable.
 */
data class UserInfo(
    var id: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var mobile: String? = null,
    /** MALE or FEMALE */
    var sex: String? = null,
    var creditScore: String? = null,
    /** Profile completion as text, for example "60%" */
    var personDataRate: String? = null,
    var couponNumber: Int? = null,
    /** Meal tickets held */
    var balance: Int? = null,
    /** 1 when face authentication passed */
    var isFaceAuthenticated: Int? = null,
    var isPerfect: Boolean? = null,
    /** INCOMPLETE while the profile still lacks information */
    var completionStatus: String? = null,
    /** INFLUENCER, SYSTEM, NONE or BLOGGER */
    var authenticationType: String? = null,
    var authField: String? = null,
    var authFieldContent: String? = null,
    var isWechat: Boolean? = null,
    /** Invitation code shared in invite links */
    var userCode: String? = null,
    var wechatNickname: String? = null
)
