package com.welratec.app.model

/**
 * 标签类型
 */
enum class TagType {
    /**
     * Chosen by InvitationCardModel.tagType; NONE when neither flag is set and the count is empty.
     */
    NONE,               // 不显示标签
    ON_ME_ONLY,         // 只显示OnMe标签
    MEET_FRIENDS_ONLY,  // 只显示MeetFriends标签
    ON_ME_AND_MEET_FRIENDS, // 同时显示OnMe和MeetFriends标签
    PEOPLE_COUNT        // 只显示人数标签
}
