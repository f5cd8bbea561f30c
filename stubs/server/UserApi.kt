package com.welratec.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

/** Handlers of repository/api/UserApi.kt: accounts, login, profile, referrals, gifts. */
internal fun ApiServer.userApi() {
    val s = state

    route("member-api/base/version/getVersion") {
        val number = param("number")?.toIntOrNull() ?: 0
        s.versions.filter { it.code > number }.maxByOrNull { it.code }?.let {
            mapOf("appType" to (param("appType") ?: "ANDROID"), "content" to it.content, "downloadUrl" to it.downloadUrl,
                "isForce" to if (it.force) 1 else 0, "isUpdate" to 1, "name" to it.name, "number" to it.name, "pushed" to 1)
        }
    }

    // Every way the app asks for an SMS code issues one to that mobile.
    route("member/auth/send-sms-code") { s.issueSmsCode(mobile()); true }
    // No text message is sent: issueSmsCode only keeps the six-digit code in smsCodes for
    // useSmsCode to check.
    route("member-api/auth/sendSmsCode") { s.issueSmsCode(mobile()); true }
    route("member-api/member/user/sendSmsCode") {
        // Without a mobile the code goes to the caller's own (BindPhone2Activity, old number).
        s.issueSmsCode(if (param("mobile").isNullOrBlank()) me.mobile ?: reject("手机号不能为空") else mobile()); true
    }
    route("member-api/member/user/sendNewSmsCode") {
        val mobile = mobile()
        if (s.userByMobile(mobile).let { it != null && it != user }) reject("该手机号已绑定其他账号")
        s.issueSmsCode(mobile); true
    }
    route("member-api/auth/verifySmsCode") { verifyCode() }
    route("member-api/member/user/verifySmsCode") { verifyCode() }

    route("member-api/auth/mobileLogin") {
        val mobile = mobile()
        s.useSmsCode(mobile, param("smsCode"))
        val u = s.userByMobile(mobile) ?: s.newUser(mobile).also { new ->
            new.referrerId = param("userCode")?.let { code -> s.users.values.firstOrNull { it.userCode == code }?.id }
        }
        s.tokenBody(u)
    }
    route("member-api/auth/login") {
        val u = s.userByMobile(need("username", "手机号"))
        if (u?.password == null || u.password != need("password", "密码")) reject("账号或密码错误")
        s.tokenBody(u)
    }
    route("member-api/auth/wechatLogin") {
        // In WeChat login, each authorisation gives a fresh one-time code that a server trades
        // with WeChat for a lasting openid. Here the code itself becomes the account key, so the
        // same person signing in again with a new code gets a new account.
        val wechatId = "wx-" + need("jsCode", "微信授权码")
        s.tokenBody(s.users.values.firstOrNull { it.wechatId == wechatId } ?: s.newUser(null).also { it.wechatId = wechatId })
    }
    route("member-api/auth/changePassword") { resetPassword() }
    route("member/auth/reset-password") { resetPassword() }
    route("member-api/member/user/changePassword") { setPassword(me) }
    route("member-api/auth/logout") { token?.let { s.tokens.remove(it) }; true }
    route("member/auth/writeOff") { s.deleteUser(me); true }
    route("member-api/member/user-deleted/create") {
        val u = me
        s.useSmsCode(u.mobile ?: reject("当前账号未绑定手机号"), param("smsCode"))
        s.accountDeletions += body.deepCopy().apply { addProperty("userId", u.id) }
        s.deleteUser(u); true
    }

    route("member-api/member/user/boundMobile") {
        val u = me
        val mobile = mobile()
        if (s.userByMobile(mobile).let { it != null && it != u }) reject("该手机号已绑定其他账号")
        s.useSmsCode(mobile, param("smsCode"))
        u.mobile = mobile; true
    }
    route("member-api/member/user/boundChangeMobile") {
        // The new mobile was proved by verifySmsCode (mobileUuid); smsCode is the old mobile's.
        val u = me
        val mobile = mobile()
        if (s.verifiedUuids[need("mobileUuid")] != mobile) reject("新手机号验证已失效，请重新验证")
        if (s.userByMobile(mobile) != null) reject("该手机号已绑定其他账号")
        s.useSmsCode(u.mobile ?: reject("当前账号未绑定手机号"), param("smsCode"))
        s.verifiedUuids.remove(param("mobileUuid"))
        u.mobile = mobile; true
    }
    route("member-api/member/user/boundWechat") {
        val u = me
        val wechatId = "wx-" + need("jsCode", "微信授权码")
        if (s.users.values.any { it.wechatId == wechatId && it != u }) reject("该微信已绑定其他账号")
        u.wechatId = wechatId; true
    }
    route("member-api/member/user/unBoundWechat") { me.wechatId = null; true }

    route("member-api/system/file/upload") {
        me
        val file = part("file") ?: reject("请选择上传的文件")
        val key = "${s.nextId()}-${file.name.replace(Regex("[^\\w.-]"), "_")}"
        s.files[key] = file
        s.baseUrl + "files/" + key
    }

    route("member-api/member/user/getMyInfo") { userInfo(me) }
    route("member-api/member/user/getPersonalProfileInfo") {
        val u = me
        u.profile.deepCopy().apply {
            addProperty("isFaceAuthenticated", u.faceAuthenticated)
            addProperty("authenticationType", u.authenticationType)
            addProperty("isUpdatePhotoWall", u.auditStatus)
            // The cover is the avatar: the app saves it as avatar and reads it back as photo 6.
            u.profile.str("avatar")?.takeIf { it.isNotEmpty() }?.let { avatar ->
                add("photoWallList", (getAsJsonArray("photoWallList") ?: JsonArray()).apply {
                    add(JsonObject().apply { addProperty("sort", 6); addProperty("imageTitle", "封面图"); addProperty("imageUrl", avatar) })
                })
            }
        }
    }
    route("member-api/member/user/saveUserInfo") {
        // The last registration step: the account is complete and gets its welcome coupon.
        val u = me
        saveProfile(u)
        if (!u.registering) return@route JsonObject()
        u.registering = false
        val coupon = mapOf("code" to "NEW${u.id}", "content" to "新人专享，邀约时可抵1张饭票", "couponMoney" to s.ticketPrice,
            "id" to s.nextId().toString(), "imgUrl" to "", "name" to "新人饭票券", "quantity" to 1, "status" to 0)
        u.coupons += coupon
        s.sendMessage(u.id, "欢迎加入", "欢迎你，${u.nickname}！现在就去探索，约一顿饭吧。")
        mapOf("coupon" to coupon)
    }
    route("member-api/member/user/faceAuthenticated") {
        val u = me
        // As the real server asks the liveness service: only a check it saw pass authenticates.
        if (s.livenessVerdicts[need("token", "认证凭证")] != true) reject("人脸核验未通过")
        u.faceAuthenticated = 1
        u.faceUrl = param("imageUrl"); true
    }
    route("member-api/member/user/getAuditStatus") { me.auditStatus }
    route("member-api/member/user/applyRedCertification") {
        val u = me
        if (u.redAuth?.str("status") == "WAIT") reject("认证审核中，请勿重复提交")
        if (param("authType") !in setOf("INFLUENCER", "BLOGGER")) reject("请选择认证类型")
        need("contactInfo", "手机号")
        u.redAuth = body.deepCopy().apply { addProperty("status", "WAIT") }; true
    }
    route("member-api/member/user/getRedCertificationInfo") {
        me.redAuth?.deepCopy() ?: JsonObject().apply { addProperty("status", "NO") }
    }
    route("member-api/member/user/getUserIsDisabled") {
        val u = me
        mapOf("disabledTime" to u.disabledUntil, "isDisabled" to (u.disabledUntil != null))
    }
    route("member-api/member/user-message-set/getUserMessageSet") {
        val u = me
        mapOf("chatMessage" to u.chatMessage, "systemMessage" to u.systemMessage)
    }
    route("member-api/member/user-message-set/updateUserMessageSet") {
        val u = me
        param("chatMessage")?.let { u.chatMessage = it.toInt() }
        param("systemMessage")?.let { u.systemMessage = it.toInt() }; true
    }

    route("system/agreement/list") {
        s.agreements.filter { (type, _) -> param("type").let { it == null || it == type } }.map { (type, title) ->
            mapOf("id" to s.agreements.indexOfFirst { it.first == type } + 1, "type" to type, "title" to title,
                "content" to "<h3>$title</h3><p>${title}全文。</p>", "createTime" to "2024-01-01 00:00:00")
        }
    }
    route("member-api/base/point/create") { s.points += body.deepCopy().apply { addProperty("userId", user?.id) }; true }
    route("member-api/base/user-tag/getTasteList") {
        val id = intParam("id")
        s.tagCategories.filter { it.id == id }.map { categoryJson(it) }
    }
    route("member-api/base/user-ask/getUserAskPage") {
        mapOf("list" to s.questions.mapIndexed { i, (name, prompt) ->
            mapOf("id" to "${i + 1}", "askId" to "${i + 1}", "askName" to name, "askPrompt" to prompt, "sort" to i + 1, "status" to 1)
        })
    }
    route("member-api/member/user-report/create") {
        val u = me
        val other = s.users[intParam("otherId", "举报对象")] ?: reject("举报对象不存在")
        need("reason", "举报原因")
        val id = s.nextId().toString()
        s.reports += body.deepCopy().apply { addProperty("id", id); addProperty("userId", u.id); addProperty("otherId", other.id) }
        id
    }

    route("member-api/member/reference-balance-apply/getMemberReferenceUser") {
        val u = me
        val last = s.balanceApplies.lastOrNull { it["userId"] == u.id }
        mapOf("creditCard" to last?.get("creditCard"), "openingBank" to last?.get("openingBank"), "payeeName" to last?.get("payeeName"),
            "money" to u.referenceMoney.toString(),
            "localMoney" to s.balanceApplies.filter { it["userId"] == u.id && it["status"] == "WAIT" }.sumOf { it["money"] as Int }.toString(),
            "referenceUserNumber" to s.users.values.count { it.referrerId == u.id }.toString(), "totalOrderMoney" to u.referenceTotal.toString())
    }
    route("member-api/member/reference-balance-apply/judge-apply") {
        val u = me
        u.referenceMoney > 0 && s.balanceApplies.none { it["userId"] == u.id && it["status"] == "WAIT" }
    }
    route("member-api/member/reference-balance-apply/apply") {
        val u = me
        val money = (param("money")?.toDoubleOrNull() ?: reject("请输入提现金额")).toInt()
        if (money <= 0 || money > u.referenceMoney) reject("可提现金额不足")
        val apply = mutableMapOf<String, Any?>("id" to s.nextId(), "userId" to u.id, "money" to money, "status" to "WAIT",
            "createTime" to System.currentTimeMillis(), "mobile" to u.mobile, "nickname" to u.nickname, "remark" to param("remark"))
        listOf("creditCard" to "银行卡号", "openingBank" to "开户行", "payeeName" to "收款人").forEach { (key, what) -> apply[key] = need(key, what) }
        u.referenceMoney -= money
        s.balanceApplies += apply
        apply["id"]
    }
    route("member-api/member/reference-balance-apply/history-apply-page") {
        val u = me
        page(s.balanceApplies.filter { it["userId"] == u.id }.reversed())
    }

    route("member-api/member/user-balance-gift/userGiftBalance") {
        val u = me
        val count = param("balance")?.toIntOrNull()?.takeIf { it > 0 } ?: reject("赠送数量不正确")
        if (u.tickets < count) reject("${count - u.tickets}", NOT_ENOUGH_TICKETS)
        u.tickets -= count
        val orderNo = "G${s.nextId()}"
        s.gifts[orderNo] = mutableMapOf("giverId" to u.id, "count" to count, "receiverId" to null, "shown" to false)
        orderNo
    }
    route("member-api/member/user-balance-gift/getReceiveGiftMessage") {
        val u = me
        val unseen = s.gifts.values.filter { it["receiverId"] == u.id && it["shown"] == false }
        unseen.forEach { it["shown"] = true }
        mapOf("balance" to unseen.sumOf { it["count"] as Int }, "isPopUp" to if (unseen.isEmpty()) 0 else 1)
    }
}

private fun Call.mobile(): String = need("mobile", "手机号").also { if (!it.matches(Regex("\\d{5,15}"))) reject("手机号格式不正确") }

internal fun ServerState.useSmsCode(mobile: String, code: String?) {
    if (code.isNullOrBlank()) reject("验证码不能为空")
    if (smsCodes[mobile] != code) reject("验证码错误")
    smsCodes.remove(mobile)
}

private fun Call.verifyCode(): Map<String, String> {
    val mobile = mobile()
    state.useSmsCode(mobile, param("smsCode"))
    val uuid = UUID.randomUUID().toString()
    state.verifiedUuids[uuid] = mobile
    return mapOf("uuid" to uuid)
}

/** Forgotten password: the mobile is proved by a uuid from verifySmsCode, or by its SMS code. */
private fun Call.resetPassword(): Boolean {
    val mobile = mobile()
    val u = state.userByMobile(mobile) ?: reject("该手机号未注册")
    val uuid = param("uuid")
    if (uuid.isNullOrBlank()) state.useSmsCode(mobile, param("smsCode"))
    else if (state.verifiedUuids.remove(uuid) != mobile) reject("验证已失效，请重新获取验证码")
    return setPassword(u)
}

private fun Call.setPassword(u: User): Boolean {
    val password = need("password", "密码")
    if (password.length < 6) reject("密码不能少于6位")
    if (!param("password2").isNullOrEmpty() && param("password2") != password) reject("两次输入的密码不一致")
    u.password = password
    return true
}

private val SERVER_FIELDS = setOf("isFaceAuthenticated", "authenticationType", "isUpdatePhotoWall")

/** Merges the InfoParams of the body into the saved profile; absent fields keep their values. */
internal fun Call.saveProfile(u: User) {
    body.str("nickname")?.let { name ->
        if (name.isBlank()) reject("昵称不能为空")
        if (state.bannedWords.any { it in name }) reject("昵称包含违规内容")
    }
    body.entrySet().filter { !it.value.isJsonNull && it.key !in SERVER_FIELDS }.forEach { (key, value) -> u.profile.add(key, value.deepCopy()) }
    // Registration sends all its tags in userTagList: the profile reads them back by category.
    if (body.get("userTagList")?.isJsonArray == true) {
        val tags = body.list("userTagList").groupBy { state.tagList(it.str("tagId")?.toIntOrNull()?.div(100)) }
        listOf("eatList", "mbtiList", "otherList").filter { !body.has(it) }
            .forEach { key -> u.profile.add(key, JsonArray().apply { tags[key].orEmpty().forEach { add(it.deepCopy()) } }) }
    }
    if (body.list("photoWallList").isNotEmpty()) u.auditStatus = "SUCCESS"
}

/** The profile list a tag of this category belongs to (categoryJson's tag ids are category * 100 + n). */
private fun ServerState.tagList(category: Int?) = when {
    category == 3 -> "eatList"
    category == 6 -> "mbtiList"
    tagCategories.any { it.id == category } -> "otherList"
    else -> null
}

internal fun ServerState.tokenBody(u: User) = mapOf(
    "access_token" to issueToken(u), "refreshToken" to UUID.randomUUID().toString(),
    "expiresTime" to formatTime(System.currentTimeMillis() + 30L * 24 * 3600 * 1000),
    "isMobile" to (u.mobile != null), "isRegister" to u.registering,
)

val User.authenticationType get() = passedRedAuth?.str("authType") ?: "NONE"
private val User.passedRedAuth get() = redAuth?.takeIf { it.str("status") == "PASS" }

private val PROFILE_FIELDS = listOf("nickname", "birthday", "sex", "height", "constellation", "school", "educationLevel", "profession",
    "hometown", "currentResidence", "selfIntroduction", "avatar", "photoWallList", "eatList", "otherList", "mbtiList", "userAskList")

/** Share of the profile fields filled in, 0..100. */
fun profileRate(p: JsonObject) = PROFILE_FIELDS.count { key ->
    val v = p.get(key)
    v != null && !v.isJsonNull && !(v.isJsonArray && v.asJsonArray.size() == 0) && !(v.isJsonPrimitive && v.asString.isBlank())
} * 100 / PROFILE_FIELDS.size

internal fun userInfo(u: User): Map<String, Any?> {
    val rate = profileRate(u.profile)
    return mapOf("id" to u.id.toString(), "nickname" to u.profile.str("nickname"), "avatar" to u.profile.str("avatar"),
        "mobile" to u.mobile, "sex" to u.profile.str("sex"), "creditScore" to u.creditScore.toString(), "personDataRate" to "$rate%",
        "couponNumber" to u.coupons.size, "balance" to u.tickets, "isFaceAuthenticated" to u.faceAuthenticated,
        "isPerfect" to !u.registering, "completionStatus" to if (rate == 100) "COMPLETE" else "INCOMPLETE",
        "authenticationType" to u.authenticationType, "authField" to u.passedRedAuth?.str("authField"),
        "authFieldContent" to u.passedRedAuth?.str("authFieldContent"), "isWechat" to (u.wechatId != null),
        "userCode" to u.userCode, "wechatNickname" to u.wechatNickname)
}

/** A tag category as TasteDate / TagObject: its tags carry ids both shapes read. */
internal fun categoryJson(c: TagCategory) = mapOf(
    "categoryId" to c.id, "categoryName" to c.name, "categorySort" to c.sort, "pageNo" to 1, "pageSize" to c.tags.size,
    "tagList" to c.tags.mapIndexed { i, name ->
        mapOf("categoryId" to c.id, "tagId" to c.id * 100 + i + 1, "tagName" to name, "sort" to i + 1, "tagSort" to i + 1, "isSelected" to false)
    },
)
