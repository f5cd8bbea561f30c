/*
 * Config, tracking, dinner-order and activity handlers that read and change the shared in-memory
 * ServerState. createOrder checks in turn the shop, a time still to come, the payer type, the
 * target and blacklist, and conflicts, and only then charges the owner before it stores the order
 * and messages the target. For a price of 3 the charge is 6 for ON_ME, 1 for ON_YOU and 3 for AA.
 * Each listing gives inviteDeadlineTime as inviteTime less two hours.
 */
package com.welratec.server

import com.google.gson.JsonObject

/** Handlers of repository/api/WelraTecApi.kt: config, tracking, dinner orders and activities. */
internal fun ApiServer.welraTecApi() {
    val s = state

    route("member-api/base/config/getConfig") { mapOf("cityList" to s.openCities.toList()) }
    route("promotion/ios/getIosReleaseNew") { need("version", "版本号") !in s.versionsInReview }
    route("promotion/register/device") { s.devices += body.deepCopy(); true }
    route("member-api/member/user-behavior/behaviors") {
        val events = json.takeIf { it.isJsonArray }?.asJsonArray?.filterIsInstance<JsonObject>() ?: reject("请求参数错误")
        s.behaviors += events; true
    }
    route("member-api/app/invite-order/getOrderAndWarnInfo") { s.paymentWarnings }

    route("member-api/app/invite-order/createOrder") {
        val u = me
        val shop = s.shops[intParam("shopId", "餐厅")] ?: reject("餐厅不存在")
        val time = parseTime(param("inviteTime").orEmpty()) ?: parseTime("${param("date")} ${param("time")}") ?: reject("请选择邀约时间")
        if (time <= System.currentTimeMillis()) reject("邀约时间已过，请重新选择")
        val payerType = param("payerType")?.takeIf { it in setOf("AA", "ON_ME", "ON_YOU") } ?: reject("请选择买单方式")
        val target = param("inviteUserId")?.toIntOrNull()?.takeIf { it > 0 }?.let { s.users[it] ?: reject("邀约对象不存在") }
        if (target == u) reject("不能邀约自己")
        if (target != null && u.id in target.blacks) reject("对方暂不接受你的邀约")
        s.checkConflict(u, time)
        // The owner's share, as DinnerPaymentDialog shows it.
        s.charge(u, when (payerType) { "ON_ME" -> shop.price * 2; "ON_YOU" -> 1; else -> shop.price })
        val purposes = body.get("purposeList")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: listOf("约饭")
        val order = Order(s.nextId(), u.id, shop, payerType, time, purposes, target?.id)
        s.orders[order.id] = order
        target?.let { s.sendMessage(it.id, "收到新的邀约", "${u.nickname} 邀请你${formatTime(time)}在${shop.name}共进晚餐", "INVITE", order.id.toString(), u.id) }
        order.id.toString()
    }
    route("member-api/app/invite-order/invitejoinGoingOrderPage") {
        val u = me
        // isInite: the caller started the order. inviteUserId is the invited side, reserveUserId the
        // one who booked it, and reserveNickname the other side as the caller sees it.
        page(s.orders.values.filter { it.type == "INVITE" && it.active && u.id in it.people }.sortedBy { it.inviteTime }.map { o ->
            val invited = s.users[o.targetId ?: o.joiners.firstOrNull() ?: -1]
            val other = if (u.id == o.ownerId) invited else s.users[o.ownerId]
            mapOf("orderId" to o.id.toString(), "shopId" to o.shop.id.toString(), "inviteUserId" to invited?.id?.toString(),
                "reserveUserId" to o.ownerId.toString(), "reserveNickname" to other?.nickname, "coverImageUrl" to other?.profile?.text("avatar").orEmpty(),
                "shopName" to o.shop.name, "shopImage" to o.shop.image, "payerType" to o.payerType, "status" to o.status,
                "inviteTime" to o.inviteTime, "inviteDeadlineTime" to o.inviteTime - DEADLINE_BEFORE, "isHello" to "",
                "orderInviteUserId" to o.targetId?.toString(), "isInite" to (u.id == o.ownerId))
        })
    }
    route("member-api/app/invite-order/getInviteByOrderId") {
        val o = s.orders[intParam("orderId", "邀约")] ?: reject("邀约不存在")
        val owner = s.users[o.ownerId]
        val reserve = s.users[o.targetId ?: o.joiners.firstOrNull() ?: -1]
        mapOf("orderId" to o.id, "status" to o.status, "cancelStatus" to o.cancelStatus, "payerType" to o.payerType,
            "inviteTime" to o.inviteTime, "inviteDeadlineTime" to o.inviteTime - DEADLINE_BEFORE,
            "inviteUserId" to o.ownerId, "inviteUserName" to owner?.nickname.orEmpty(), "inviteUserImg" to owner?.profile?.text("avatar").orEmpty(),
            "reserveUserId" to (reserve?.id ?: 0), "reserveUserName" to reserve?.nickname.orEmpty(), "reserveUserImg" to reserve?.profile?.text("avatar").orEmpty(),
            "orderInviteUserId" to o.targetId, "orderInverUserId" to o.targetId, "shopId" to o.shop.id, "shopName" to o.shop.name, "mainTagName" to o.shop.mainTagName, "shopImage" to o.shop.image)
    }
    route("member-api/app/activity-order/joinActivityOrderPage") {
        val u = me
        page(s.orders.values.filter { it.type == "ACTIVITY" && u.id in it.joiners }.map { activityItem(it, u) })
    }
    route("member-api/app/activity-order/ownerActivityOrderPage") {
        val u = me
        page(s.orders.values.filter { it.type == "ACTIVITY" && it.ownerId == u.id }.map { activityItem(it, u) })
    }
}

/** An invitation has to be answered this long before the dinner. */
private const val DEADLINE_BEFORE = 2L * 3600 * 1000

private fun activityItem(o: Order, viewer: User) = mapOf(
    "orderId" to o.id, "activityName" to o.activityName, "status" to o.status, "payerType" to o.payerType, "cancelStatus" to o.cancelStatus,
    "personNumber" to o.people.size, "maxPersonNumber" to o.maxPersonNumber, "shopId" to o.shop.id, "shopName" to o.shop.name,
    "shopImage" to o.shop.image, "inviteTime" to o.inviteTime, "isOwner" to (o.ownerId == viewer.id),
)
