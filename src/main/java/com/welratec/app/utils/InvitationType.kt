package com.welratec.app.utils

/**
 * 约请类型枚举
 */
enum class InvitationType {
    ALL,           // 全部
    ON_ME,        // 约我的
    MEET_FRIENDS, // 见朋友
    /**
     * Matches cards whose peopleCount is non-empty.
     */
    GROUP_ACTIVITY // 组局
}
