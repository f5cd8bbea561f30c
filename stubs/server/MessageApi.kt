/*
 * Message, IM account and order-count handlers that answer from the shared in-memory ServerState,
 * each finding the caller through me. modificationRead marks all the caller's messages read at
 * once, removeGroup only sets the group's status to 0, and getImAccount makes a random userSig on
 * the first call and keeps it on the User.
 */
package com.welratec.server

import java.util.UUID

/** Handlers of repository/api/MessageApi.kt: system messages, IM account and groups. */
internal fun ApiServer.messageApi() {
    val s = state

    route("member-api/base/send-message/getNoReadNumber") {
        val u = me
        s.messages.count { it.userId == u.id && !it.read }
    }
    route("member-api/base/send-message/page") {
        val u = me
        page(s.messages.filter { it.userId == u.id }.reversed().map { m ->
            mapOf("id" to m.id, "title" to m.title, "content" to m.content, "brief" to m.content.take(30),
                "createTime" to formatTime(m.createTime), "pushTime" to formatTime(m.createTime), "isRead" to if (m.read) "1" else "0",
                "isPush" to "1", "messageType" to if (m.thirdType == "NONE") "SYSTEM" else "MEMBER", "thirdType" to m.thirdType,
                "otherId" to m.otherId, "initiatorUserId" to m.initiatorUserId, "initiatorType" to "MEMBER", "userType" to "MEMBER")
        })
    }
    route("member-api/base/send-message/modificationRead") {
        val u = me
        s.messages.filter { it.userId == u.id }.forEach { it.read = true }; true
    }
    route("member-api/base/im/getImAccount") {
        val u = me
        mapOf("imUserAccount" to "USER_${u.id}", "userSig" to (u.imUserSig ?: UUID.randomUUID().toString().also { u.imUserSig = it }))
    }
    route("member-api/app/order-read-user/getOrderUserReadNumber") {
        val u = me
        mapOf("activityNumber" to s.orders.values.count { it.type == "ACTIVITY" && it.active && u.id in it.people },
            "inviteNumber" to s.orders.values.count { it.status == "WAIT_CONFIRM" && it.targetId == u.id },
            "reserveNumber" to s.orders.values.count { it.status == "WAIT_COME" && it.ownerId == u.id })
    }
    route("member-api/base/im/removeGroup") {
        val u = me
        val group = s.groups[need("groupId")]?.takeIf { u.id in it.members } ?: reject("群聊不存在")
        group.status = 0; true
    }
    route("member-api/base/im/removeGroupMembers") {
        val u = me
        val group = s.groups[need("groupId")]?.takeIf { u.id in it.members } ?: reject("群聊不存在")
        group.members -= u.id; true
    }
    route("member-api/app/invite-order/getToUserIds") {
        val from = intParam("fromUserId")
        val joined = s.orders.values.filter { from in it.people && it.joiners.isNotEmpty() }
        mapOf("toUserInfo" to joined.filter { it.ownerId == from }.flatMap { it.people }.distinct().filter { it != from },
            "connectFromUserInfo" to joined.filter { it.ownerId != from }.map { it.ownerId }.distinct())
    }
}
