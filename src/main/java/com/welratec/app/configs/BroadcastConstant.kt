package com.welratec.app.configs

/**
 * broadcast 定义规则
 * 1.Web或Native +  Activity或Fragment + 识别词 + 关键名称
 * native.fragment-ExploreUserCard
 */

object BroadcastConstant {

    //Native  探索页用户卡片
    const val NATIVE_FRAGMENT_EXPLORE = "native.fragment-ExploreUserCard"

    //Web  活动id
    const val WEB_ACTIVITY_INVITATION_ID = "web.activity-invitation-id"

    //Web  活动关闭
    const val WEB_ACTIVITY_INVITATION_CLOSE = "web.activity-invitation-close"

    //Web  活动更新
    const val WEB_ACTIVITY_INVITATION = "web.activity-invitation"
}
