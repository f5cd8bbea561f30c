/*
 * Immutable invitation card data with two derived values: fullTimeText and a tagType chosen from
 * the flags.
 */
package com.welratec.app.model

/**
 * 邀请卡片数据模型
 */
data class InvitationCardModel(
    val id: String,
    val restaurantName: String,
    val restaurantImage: String,
    val date: String,
    val time: String,
    val isOnMe: Boolean = false,
    val isMeetFriends: Boolean = false,
    val peopleCount: String? = null, // 人数统计文本
    val isSelected: Boolean = false // 是否被选中
) {
    // 完整的时间文本
    val fullTimeText: String
        get() = "$date $time"

    // 根据isOnMe、isMeetFriends和peopleCount返回标签类型
    val tagType: TagType
        get() = when {
            // Cases are checked from top to bottom: both flags beat one flag, and peopleCount
            // counts only when no flag is set. For example, false, false and "3" give
            // PEOPLE_COUNT, while null or empty gives NONE.
            isOnMe && isMeetFriends -> TagType.ON_ME_AND_MEET_FRIENDS
            isOnMe -> TagType.ON_ME_ONLY
            isMeetFriends -> TagType.MEET_FRIENDS_ONLY
            !peopleCount.isNullOrEmpty() -> TagType.PEOPLE_COUNT
            else -> TagType.NONE
        }
}
