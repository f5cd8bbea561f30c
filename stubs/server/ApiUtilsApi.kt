/*
 * Registers handlers that answer from ServerState alone: order cards list the WAIT_JOIN orders of
 * the user whose IM id is "USER_" plus a number, group and role lookups read orders and groups,
 * block checks read the black sets, and text and image checks pass only banned-word-free text or
 * files this server stores.
 */
package com.welratec.server

/**
 * The paths that tuichat/util/ApiUtils.java calls through common/HttpUtils (as "/member-api/...")
 * and that no Retrofit interface already names: order cards, groups, block checks, content checks.
 */
internal fun ApiServer.apiUtilsApi() {
    val s = state

    route("member-api/app/order/getOrderCardList") {
        val owner = s.users[need("userImId").removePrefix("USER_").toIntOrNull() ?: reject("用户不存在")] ?: reject("用户不存在")
        s.orders.values.filter { it.ownerId == owner.id && it.status == "WAIT_JOIN" }.map { o ->
            mapOf("orderId" to o.id.toString(), "shopId" to o.shop.id.toString(), "shopName" to o.shop.name, "coverImgUrl" to o.shop.image,
                "inviteTime" to o.inviteTime.toString(), "maxPersonNumber" to o.maxPersonNumber.toString(), "personNumber" to o.people.size.toString(),
                "payerType" to o.payerType, "orderType" to o.type, "purposeNameList" to o.purposes, "isSelected" to false,
                "orderInviteUserId" to o.targetId?.toString(), "userId" to o.ownerId.toString())
        }
    }
    route("member-api/base/group/getGroupByGroupId") {
        val u = me
        val g = s.groups[need("groupId")] ?: reject("群聊不存在")
        mapOf("groupId" to g.groupId, "groupName" to "${g.order.shop.name}饭局", "id" to g.groupId, "memberOwnerId" to g.order.ownerId.toString(),
            "orderId" to g.order.id.toString(), "ownerId" to g.order.ownerId.toString(), "status" to g.status,
            "userType" to if (g.order.ownerId == u.id) "OWNER" else "MEMBER")
    }
    route("member-api/app/order/getCheckUserOrder") {
        val order = s.orders[intParam("orderId")] ?: reject("邀约不存在")
        intParam("userId") in order.people
    }
    route("member-api/app/order/getUserOrderStatus") {
        val order = s.orders[intParam("orderId")] ?: reject("邀约不存在")
        val userId = intParam("userId")
        val role = when (userId) {
            order.ownerId -> "OWNER"
            in order.people -> "PARTICIPANT"
            else -> null
        }
        mapOf("status" to role?.let { order.status }, "userType" to role, "orderInviteUserId" to if (role == "PARTICIPANT") userId.toString() else null)
    }
    route("member-api/member/user-black/judge-black-user") {
        val u = me
        val other = intParam("blackUserId")
        other in u.blacks || s.users[other]?.blacks?.contains(u.id) == true
    }
    route("member-api/member/user-black/judge-black-user-unilateral") { intParam("blackUserId") in me.blacks }
    route("member-api/member/third-check-callback/textCheck") {
        val content = param("content").orEmpty()
        s.bannedWords.none { it in content }
    }
    // Only images this server holds can be vouched for.
    route("member-api/member/third-check-callback/imageCheck") {
        val image = need("image")
        image.startsWith(s.baseUrl + "files/") && image.removePrefix(s.baseUrl + "files/") in s.files
    }
    route("member-api/app/invite-order/sendMessageUpdate") {
        val from = need("fromUserId")
        val to = need("toUserId")
        val found = s.greetings.filter { it.fromUserId == from && it.toUserId == to }
        if (found.isEmpty()) reject("邀约记录不存在")
        found.forEach { it.agreeId = need("agreeId") }; true
    }
}
