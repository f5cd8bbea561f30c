package com.welratec.app.repository.params

import com.welratec.app.repository.model.UserAskPage
import java.io.Serializable

/**
 * The personal profile that getPersonalProfileInfo returns and the save requests send. It travels
 * between the profile screens as a Serializable extra.
 */
class InfoParams : Serializable {
    var nickname: String? = null
    var age: Int? = null
    var birthday: String? = null
    /** MALE or FEMALE */
    var sex: String? = null
    var height: Int? = null
    var constellation: String? = null
    var school: String? = null
    var educationLevel: String? = null
    var profession: String? = null
    /** province-city-county */
    var hometown: String? = null
    var currentResidence: String? = null
    var selfIntroduction: String? = null
    var avatar: String? = null
    var photoWallList: MutableList<PhotoWall>? = null
    var eatList: List<UserTag>? = null
    var otherList: List<UserTag>? = null
    var mbtiList: List<UserTag>? = null
    var userTagList: List<UserTag>? = null
    var userAskList: MutableList<UserAskPage>? = null
    /** SUCCESS, NO or WAIT (photos under review) */
    var isUpdatePhotoWall: String? = null
    /** 1 when face authentication passed */
    var isFaceAuthenticated: Int? = null
    var authenticationType: String? = null
}
