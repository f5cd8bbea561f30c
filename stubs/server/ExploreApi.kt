/*
 * Registers the explore handlers, which all read and change ServerState while ApiServer holds its
 * lock. exploreUser gives up to ten cards and counts the distinct users shown per viewer, device
 * id or guest per day against exploreDailyLimit; once that is reached, it rejects with
 * EXPLORE_LIMIT and a message holding the current time and the next midnight in milliseconds.
 * joinOrder checks time clashes through checkConflict and takes tickets through charge. When the
 * order is full, it becomes WAIT_COME and gets an IM group. Greetings saved per user pair, along
 * with shared orders past WAIT_JOIN, decide whether two users count as having met.
 */
package com.welratec.server

import java.util.Calendar

/** Handlers of repository/api/ExploreApi.kt: explore cards, collect/black/cancel, joining orders, chat greetings. */
internal fun ApiServer.exploreApi() {
    val s = state

    route("member-api/app/homepage/exploreUser") {
        val city = param("city")
        if (!city.isNullOrBlank() && city !in s.openCities) reject("该城市暂未开通", CITY_NOT_OPEN)
        val viewer = user
        val shown = s.exploreShown.getOrPut("${viewer?.id ?: param("deviceId") ?: "guest"}@${today()}") { mutableSetOf() }
        if (shown.size >= s.exploreDailyLimit) {
            val midnight = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            reject("${System.currentTimeMillis()}-$midnight", EXPLORE_LIMIT)
        }
        val sex = param("sex")?.takeIf { it.isNotBlank() }
        val minAge = param("minAge")?.toIntOrNull() ?: 0
        val maxAge = param("maxAge")?.toIntOrNull() ?: Int.MAX_VALUE
        // A fresh query (isFirst: a new place or filter) starts the list over; only users not shown yet today count toward the limit.
        val fresh = param("isFirst") == "true"
        var room = s.exploreDailyLimit - shown.size
        // room counts down only users not shown yet today; for example, with a limit of 20 and 18
        // shown, two new users get in, while users already shown pass again when isFirst is true.
        val cards = s.users.values.filter { u ->
            u != viewer && !u.registering && (fresh || u.id !in shown) && (sex == null || u.profile.str("sex") == sex) && age(u) in minAge..maxAge &&
                (viewer == null || (u.id !in viewer.blacks && u.id !in viewer.cancels && viewer.id !in u.blacks))
        }.filter { it.id in shown || room-- > 0 }.take(10)
        shown += cards.map { it.id }
        cards.map { s.exploreEntity(it, viewer) }
    }
    route("member-api/app/homepage/getUserOrder") {
        val owner = s.users[(param("friendId") ?: param("userId"))?.toIntOrNull() ?: reject("用户不存在")] ?: reject("用户不存在")
        s.openOrders(owner, user).map { s.exploreListEntity(it, user) }
    }

    route("member-api/member/user-black/create") {
        val u = me
        u.blacks += otherUser(u, "blackUserId").id; true
    }
    route("member-api/member/user-black/remove") { me.blacks -= intParam("blackUserId"); true }
    route("member-api/member/user-cancel/create") {
        val u = me
        u.cancels += otherUser(u, "cancelUserId").id; true
    }
    route("member-api/member/user-collect/create") { me.collects += "${need("type")}:${need("otherId")}"; true }
    route("member-api/member/user-collect/removeUserCollect") { me.collects -= "${need("type")}:${need("otherId")}"; true }
    route("member-api/member/user-collect/isCollectByTypeOther") { "${need("type")}:${need("otherId")}" in me.collects }

    route("member-api/app/invite-order/joinOrder") {
        val u = me
        val order = s.orders[intParam("orderId", "邀约")] ?: reject("邀约不存在")
        if (order.ownerId == u.id) reject("不能参加自己发起的邀约")
        if (u.id in order.joiners) reject("你已参加该邀约")
        if (order.status !in setOf("WAIT_JOIN", "WAIT_CONFIRM") || (order.targetId != null && order.targetId != u.id)) reject("该邀约已无法参加")
        s.checkConflict(u, order.inviteTime, order)
        // The joiner's share: a deposit when the owner pays, double when the joiner pays, else the price.
        s.charge(u, when (order.payerType) { "ON_ME" -> 1; "ON_YOU" -> order.shop.price * 2; else -> order.shop.price })
        order.joiners += u.id
        if (order.people.size >= order.maxPersonNumber) {
            order.status = "WAIT_COME"
            s.groups["ORDER_${order.id}"] = ImGroup("ORDER_${order.id}", order)
        }
        s.sendMessage(order.ownerId, "邀约有人参加", "${u.nickname} 参加了你在${order.shop.name}的邀约", "INVITE", order.id.toString(), order.ownerId)
        order.id.toString()
    }

    route("member-api/app/invite-order/sendMessageSave") {
        val from = param("fromUserId")?.takeIf { it.isNotBlank() } ?: me.id.toString()
        s.greetings += Greeting(s.nextId(), from, need("toUserId"), param("msgId"), param("agreeId") ?: "-1", param("orderType")); true
    }
    route("member-api/app/invite-order/getMessageSave") {
        val from = need("fromUserId")
        val to = need("toUserId")
        s.greetings.filter { it.fromUserId == from && it.toUserId == to }.reversed().map {
            mapOf("id" to it.id.toString(), "msgId" to it.msgId, "agreeId" to it.agreeId, "fromUserId" to it.fromUserId,
                "toUserId" to it.toUserId, "orderType" to it.orderType)
        }
    }
    route("member-api/app/invite-order/getInviteInfoForIM") {
        val from = intParam("fromUserId")
        val to = intParam("toUserId")
        val pair = setOf(from.toString(), to.toString())
        val accepted = s.greetings.any { setOf(it.fromUserId, it.toUserId) == pair && it.agreeId == "0" }
        val dined = s.orders.values.any { it.status != "WAIT_JOIN" && from in it.people && to in it.people && it.joiners.isNotEmpty() }
        mapOf("fromUserId" to from, "toUserId" to to, "haveInvite" to (accepted || dined),
            "imNumber" to s.greetings.count { it.fromUserId == from.toString() && it.toUserId == to.toString() })
    }
}

private fun Call.otherUser(me: User, key: String): User =
    state.users[intParam(key)]?.takeIf { it != me } ?: reject("用户不存在")

/** 1500 with the clashing orders when [user] already has another active order at that time. */
internal fun ServerState.checkConflict(user: User, time: Long, except: Order? = null) {
    val clashes = orders.values.filter { it != except && it.active && it.inviteTime == time && user.id in it.people }
    if (clashes.isNotEmpty()) {
        val json = gson.toJson(clashes.map { mapOf("inviteTime" to formatTime(it.inviteTime), "orderId" to it.id, "shopName" to it.shop.name) })
        reject(json, ORDER_CONFLICT, json)
    }
}

/** Takes [count] tickets, or answers 1600 with the number missing. */
internal fun ServerState.charge(user: User, count: Int) {
    if (user.tickets < count) reject("${count - user.tickets}", NOT_ENOUGH_TICKETS)
    user.tickets -= count
}

private fun age(u: User): Int = u.profile.str("age")?.toIntOrNull()
    ?: u.profile.str("birthday")?.take(4)?.toIntOrNull()?.let { Calendar.getInstance().get(Calendar.YEAR) - it } ?: 0

/** Orders of [owner] still open to [viewer]. */
internal fun ServerState.openOrders(owner: User, viewer: User?) = orders.values.filter {
    it.ownerId == owner.id && (it.status == "WAIT_JOIN" || (it.status == "WAIT_CONFIRM" && viewer != null && it.targetId == viewer.id))
}

/** One open order on a card; inviteTime is epoch milliseconds as text, as the card and the deposit dialog read it. */
internal fun ServerState.exploreListEntity(o: Order, viewer: User?) = mapOf(
    "orderId" to o.id, "shopId" to o.shop.id, "shopName" to o.shop.name, "coverImgUrl" to o.shop.image, "distance" to 0.0,
    "inviteTime" to o.inviteTime.toString(), "isInvite" to (viewer != null && viewer.id in o.joiners), "payerType" to o.payerType,
    "price" to o.shop.price, "purposeNameList" to o.purposes, "content" to o.purposes.joinToString("、"), "totalMoney" to o.shop.price.toString(),
)

internal fun ServerState.exploreEntity(u: User, viewer: User?): Map<String, Any?> {
    val p = u.profile
    val open = openOrders(u, viewer)
    fun names(key: String) = p.list(key).map { it.text("tagName") }
    return mapOf(
        "id" to u.id, "nickname" to p.text("nickname"), "age" to age(u), "birthday" to p.text("birthday"), "sex" to p.text("sex"),
        "height" to p.str("height")?.toIntOrNull(), "constellation" to p.text("constellation"), "school" to p.text("school"),
        "educationLevel" to p.text("educationLevel"), "profession" to p.text("profession"), "hometown" to p.text("hometown"),
        "currentResidence" to p.text("currentResidence"), "selfIntroduction" to p.text("selfIntroduction"),
        "coverImageUrl" to p.text("avatar"), "creditScore" to u.creditScore.toString(),
        "authenticationType" to u.authenticationType, "authField" to "", "authFieldContent" to "",
        "memberUserImageList" to p.list("photoWallList").map { mapOf("imageTitle" to it.str("imageTitle"), "imageUrl" to it.str("imageUrl"), "sort" to (it.str("sort")?.toIntOrNull() ?: 0)) },
        "orderId" to (open.firstOrNull()?.id ?: 0), "exploreListEntity" to open.map { exploreListEntity(it, viewer) },
        "onlineStatus" to (u.id in tokens.values), "isCollect" to (viewer != null && "USER:${u.id}" in viewer.collects),
        "tagNameList" to names("eatList") + names("mbtiList") + names("otherList"),
        "eatTagNameList" to names("eatList"), "mbtiTagNameList" to names("mbtiList"), "otherTagNameList" to names("otherList"),
        "askList" to p.list("userAskList").mapIndexed { i, q ->
            mapOf("id" to q.str("id")?.toIntOrNull(), "userId" to u.id, "askId" to q.str("askId")?.toIntOrNull(), "askName" to q.text("askName"),
                "askPrompt" to (q.str("answer")?.takeIf { it.isNotBlank() } ?: q.text("askPrompt")), "sort" to i + 1)
        },
        "inviteFlag" to (viewer != null && orders.values.any { it.active && viewer.id in it.people && u.id in it.people }),
        "userType" to if (System.currentTimeMillis() - u.createdAt < 7L * 24 * 3600 * 1000) "NEW" else "NORMAL",
        "friendType" to "0", "lastActive" to "", "distance" to "", "numberLimit" to false, "downTime" to "",
    )
}
