/*
 * Builds a fixed, in-memory list of five sample invitation cards and filters it by InvitationType.
 * Each call creates new card objects, and getInvitationCardsByType always starts from
 * getSampleInvitationCards, so the two never disagree.
 */
package com.welratec.app.utils

import com.welratec.app.model.InvitationCardModel

/**
 * 约请卡数据提供者
 * 用于获取不同类型的约请卡模拟数据
 */
object InvitationCardDataProvider {

    /**
     * 获取模拟的约请卡列表
     */
    fun getSampleInvitationCards(): List<InvitationCardModel> {
        // Cards 1 and 2 set both isOnMe and isMeetFriends, so they can appear under both of those
        // filters. Card 3 is the only card here that sets peopleCount.
        return listOf(
            InvitationCardModel(
                id = "1",
                restaurantName = "吾行牛排坊",
                restaurantImageUrl = "https://example.com/restaurant1.jpg",
                date = "6月6日",
                time = "12:00",
                isOnMe = true,
                isMeetFriends = true,
                isValid = true
            ),
            InvitationCardModel(
                id = "2",
                restaurantName = "海底捞火锅",
                restaurantImageUrl = "https://example.com/restaurant2.jpg",
                date = "6月7日",
                time = "18:30",
                isOnMe = true,
                isMeetFriends = true,
                isValid = false
            ),
            InvitationCardModel(
                id = "3",
                restaurantName = "星巴克咖啡",
                restaurantImageUrl = "https://example.com/restaurant3.jpg",
                date = "6月8日",
                time = "14:00",
                peopleCount = "2/10",
                isValid = false
            ),
            InvitationCardModel(
                id = "4",
                restaurantName = "肯德基",
                restaurantImageUrl = "https://example.com/restaurant4.jpg",
                date = "6月9日",
                time = "19:00",
                isOnMe = true,
                isValid = false
            ),
            InvitationCardModel(
                id = "5",
                restaurantName = "麦当劳",
                restaurantImageUrl = "https://example.com/restaurant5.jpg",
                date = "6月10日",
                time = "12:30",
                isMeetFriends = true,
                isValid = false
            )
        )
    }

    /**
     * 根据约请类型获取对应的约请卡列表
     */
    fun getInvitationCardsByType(type: InvitationType): List<InvitationCardModel> {
        // Every filter starts from the full list, so categories can overlap and one card may be
        // returned for several types.
        val allCards = getSampleInvitationCards()
        
        // The when has no else branch and must cover every enum value, so adding an InvitationType
        // value forces a new branch here at compile time.
        return when (type) {
            InvitationType.ON_ME -> allCards.filter { it.isOnMe }
            InvitationType.MEET_FRIENDS -> allCards.filter { it.isMeetFriends }
            // isNullOrEmpty excludes cards whose peopleCount is null or empty, so only cards with
            // a count text such as "2/10" count as group activities.
            InvitationType.GROUP_ACTIVITY -> allCards.filter { !it.peopleCount.isNullOrEmpty() }
            // ALL returns the unfiltered list in its built order.
            InvitationType.ALL -> allCards
        }
    }
}
