package com.welratec.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import kotlin.random.Random

/** One account. [profile] holds the InfoParams JSON as the app last saved it. */
class User(val id: Int, var mobile: String?) {
    var password: String? = null
    /** TokenBody.isRegister: the account still has to go through the registration steps. */
    var registering = true
    var wechatId: String? = null
    var wechatNickname: String? = null
    val profile = JsonObject()
    var faceAuthenticated = 0
    var faceUrl: String? = null
    /** RedAuthParams as applied; its status is NO, WAIT, PASS or REJECT. */
    var redAuth: JsonObject? = null
    var auditStatus = "NO"
    var creditScore = 100
    var tickets = 0
    var referrerId: Int? = null
    /** Referral earnings still to be withdrawn, and all earned so far. */
    var referenceMoney = 0
    var referenceTotal = 0
    val coupons = mutableListOf<Map<String, Any?>>()
    var chatMessage = 1
    var systemMessage = 1
    var disabledUntil: String? = null
    var imUserSig: String? = null
    /** "TYPE:otherId", as UserCollectParams names them. */
    val collects = mutableSetOf<String>()
    val blacks = mutableSetOf<Int>()
    val cancels = mutableSetOf<Int>()
    val createdAt = System.currentTimeMillis()
    val userCode get() = "WR%06d".format(id)
    val nickname get() = profile.text("nickname")
}

/** A dinner invitation (type INVITE) or an activity (type ACTIVITY). */
class Order(
    val id: Int, val ownerId: Int, val shop: Shop, val payerType: String, val inviteTime: Long,
    val purposes: List<String>, val targetId: Int?, val type: String = "INVITE",
    val activityName: String? = null, val maxPersonNumber: Int = 2,
) {
    var status = if (targetId != null) "WAIT_CONFIRM" else "WAIT_JOIN"
    var cancelStatus = ""
    val joiners = mutableListOf<Int>()
    val people get() = (listOf(ownerId) + listOfNotNull(targetId) + joiners).distinct()
    val active get() = status in ACTIVE_STATUSES
}

private val ACTIVE_STATUSES = setOf("WAIT_CONFIRM", "WAIT_JOIN", "WAIT_COME")

class Shop(val id: Int, val name: String, val price: Int, val mainTagName: String, val image: String = "")
class PayOrder(val id: Int, val orderNum: String, val userId: Int, val payType: String, val tickets: Int, val amount: Int) {
    var status = "WAIT_PAY"
}
class SystemMessage(
    val id: Int, val userId: Int, val title: String, val content: String, val thirdType: String,
    val otherId: String? = null, val initiatorUserId: String? = null,
) {
    val createTime = System.currentTimeMillis()
    var read = false
}
/** A greeting card sent in chat (InvitationCardStatusVo); agreeId -1 waits, 0 accepted. */
class Greeting(val id: Int, val fromUserId: String, val toUserId: String, val msgId: String?, var agreeId: String?, val orderType: String?)
class ImGroup(val groupId: String, val order: Order) {
    val members = order.people.toMutableList()
    var status = 1
}
class StoredFile(val name: String, val type: String, val bytes: ByteArray)
class Version(val code: Int, val name: String, val content: String, val downloadUrl: String, val force: Boolean = false)
class TagCategory(val id: Int, val name: String, val sort: Int, val tags: List<String>)

/** Everything the server knows. Handlers run one at a time, under a lock on this object. */
class ServerState {
    var baseUrl = ""
    /** The last SMS code sent to each mobile; a correct use consumes it. */
    val smsCodes = HashMap<String, String>()
    /** uuid handed out by verifySmsCode -> the mobile it proves. */
    val verifiedUuids = HashMap<String, String>()
    val users = LinkedHashMap<Int, User>()
    val tokens = HashMap<String, Int>()
    val files = LinkedHashMap<String, StoredFile>()
    val orders = LinkedHashMap<Int, Order>()
    val payOrders = LinkedHashMap<String, PayOrder>()
    val messages = mutableListOf<SystemMessage>()
    val greetings = mutableListOf<Greeting>()
    val groups = LinkedHashMap<String, ImGroup>()
    val reports = mutableListOf<JsonObject>()
    val behaviors = mutableListOf<JsonObject>()
    val points = mutableListOf<JsonObject>()
    val devices = mutableListOf<JsonObject>()
    val accountDeletions = mutableListOf<JsonObject>()
    val balanceApplies = mutableListOf<MutableMap<String, Any?>>()
    /** Tickets given away: order number -> giverId, count, receiverId (set once claimed), shown. */
    val gifts = LinkedHashMap<String, MutableMap<String, Any?>>()
    /** Every request ("METHOD path") and every page asked for under /h5/ (path?query). */
    val requests = mutableListOf<String>()
    val h5Requests = mutableListOf<String>()
    /** "viewer@yyyy-MM-dd" -> ids of the users explore has shown that viewer that day. */
    val exploreShown = HashMap<String, MutableSet<Int>>()
    var exploreDailyLimit = 20
    /** Open cities, spelt as the app sends them (HomeFragment drops the 市 suffix). */
    val openCities = mutableListOf("上海", "北京", "广州", "深圳")
    /** Published Android versions; getVersion answers the newest one above the caller's. */
    val versions = mutableListOf<Version>()
    /** App versions under store review: getIosReleaseNew answers false for them. */
    val versionsInReview = mutableSetOf<String>()
    /** The liveness service's verdict on each face check, by the token its SDK hands the app (a test sets them). */
    val livenessVerdicts = HashMap<String, Boolean>()
    val bannedWords = mutableSetOf("赌博", "毒品")
    /** Yuan a meal ticket costs, as the app's recharge page prices it. */
    var ticketPrice = 100
    val payKey = UUID.randomUUID().toString().replace("-", "")
    var wxAppId = "wx-local-app"
    var wxPartnerId = "1900000000"
    var alipayAppId = "2021000000000000"
    val shops = LinkedHashMap<Int, Shop>()
    val tagCategories = mutableListOf<TagCategory>()
    val professions = mutableListOf<Map<String, Any>>()
    val schools = mutableListOf<String>()
    val questions = mutableListOf<Pair<String, String>>()
    val agreements = mutableListOf<Pair<String, String>>()
    var paymentWarnings = mapOf(
        "warnOneTitle" to "对方买单", "warnOneInfo" to listOf("需支付1张饭票作为押金", "赴约后押金退回"),
        "warnTwoTitle" to "注意事项", "warnTwoInfo" to listOf("饭票在对方接受邀约后扣除", "超时未接受将全额退回"),
    )
    private var lastId = 10000

    fun nextId() = ++lastId

    fun issueSmsCode(mobile: String): String =
        "%06d".format(Random.nextInt(1_000_000)).also { smsCodes[mobile] = it }

    fun newUser(mobile: String?) = User(nextId(), mobile).also { users[it.id] = it }

    fun userByMobile(mobile: String?) = users.values.firstOrNull { mobile != null && it.mobile == mobile }

    fun issueToken(user: User) = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = user.id }

    fun deleteUser(user: User) {
        users.remove(user.id)
        endSessions(user, USER_NOT_EXISTS, "用户不存在")
    }

    /** Tokens of sessions the server ended: the code and message a request with one gets. */
    val endedSessions = HashMap<String, Pair<Int, String>>()

    /** Ends every session of [user], as an operator's forced logout ([SESSION_ENDED]) or an account's removal does. */
    fun endSessions(user: User, code: Int = SESSION_ENDED, msg: String = "账号已被强制下线，请重新登录") {
        tokens.filterValues { it == user.id }.keys.forEach { endedSessions[it] = code to msg }
        tokens.values.removeAll { it == user.id }
    }

    fun sendMessage(userId: Int, title: String, content: String, thirdType: String = "NONE", otherId: String? = null, initiator: Int? = null) =
        SystemMessage(nextId(), userId, title, content, thirdType, otherId, initiator?.toString()).also { messages += it }

    /** What the payment provider's notice does: the order is paid and its tickets credited. */
    fun confirmPayment(orderNum: String) = synchronized(this) {
        val order = payOrders[orderNum] ?: error("no pay order $orderNum")
        if (order.status == "WAIT_PAY") {
            order.status = "PAID"
            users[order.userId]?.let { it.tickets += order.tickets }
        }
    }

    init {
        listOf(Shop(1, "外滩小馆", 3, "本帮菜"), Shop(2, "静安意式厨房", 4, "西餐"), Shop(3, "徐汇日料", 5, "日料"))
            .forEach { shops[it.id] = it }
        tagCategories += TagCategory(3, "口味", 1, listOf("辣", "甜", "清淡", "咸鲜", "酸"))
        tagCategories += TagCategory(6, "MBTI", 2, listOf("INTJ", "INTP", "ENTJ", "ENTP", "INFJ", "INFP", "ENFJ", "ENFP",
            "ISTJ", "ISFJ", "ESTJ", "ESFJ", "ISTP", "ISFP", "ESTP", "ESFP"))
        tagCategories += TagCategory(1, "运动", 3, listOf("跑步", "健身", "羽毛球", "游泳"))
        tagCategories += TagCategory(2, "爱好", 4, listOf("电影", "音乐", "旅行", "摄影", "阅读"))
        listOf("互联网" to listOf("产品经理", "工程师", "设计师"), "金融" to listOf("银行", "投资"), "教育" to listOf("教师"))
            .forEachIndexed { i, (parent, children) ->
                val pid = i + 1
                professions += mapOf("id" to pid, "name" to parent, "parentId" to 0, "sort" to pid, "type" to 1)
                children.forEachIndexed { j, name -> professions += mapOf("id" to pid * 10 + j + 1, "name" to name, "parentId" to pid, "sort" to j + 1, "type" to 2) }
            }
        schools += listOf("复旦大学", "上海交通大学", "同济大学", "北京大学", "清华大学", "浙江大学")
        questions += listOf("理想的周末" to "我理想的周末是…", "最爱的一道菜" to "我最爱吃…", "饭桌上的我" to "和我吃饭你会发现…")
        agreements += listOf("PRIVACY_POLICY" to "隐私协议", "USER_AGREEMENT" to "用户协议", "RECHARGE_AGREEMENT" to "购买协议",
            "RECHARGE_TIPS" to "购买安全提示", "REAL_FACE_AUTHENTICATION" to "真实人脸认证协议", "SDK_TECHNICAL_NOTE" to "SDK技术说明文档",
            "RESTAURANT_OCCUPANCY_INSTRUCTIONS" to "餐厅入驻须知", "ACTIVITY_RELEASE_INSTRUCTIONS" to "发布活动须知",
            "ACTIVITY_CANCEL_THE_PENALTY_RULE" to "活动取消惩罚规则说明", "PERMISSION_APPLICATION_AND_USAGE" to "权限申请与使用说明",
            "INVITE_CANCEL_THE_PENALTY_RULE" to "双人邀约取消惩罚规则说明", "AUCTION_SERVICE" to "竞拍服务协议",
            "MARGIN_RULES" to "保证金规则", "POSTING_INVITATIONS" to "发布邀约须知",
            "RULES_INVITING_NEW_USERS_EXPLANATION" to "邀请新用户规则说明")
        listOf(
            arrayOf("13900000001", "Lily", "FEMALE", "1996-05-01", "165", "金牛座", "复旦大学", "设计师", "辣", "ENFP", "旅行"),
            arrayOf("13900000002", "Tom", "MALE", "1993-09-12", "180", "处女座", "同济大学", "工程师", "咸鲜", "INTJ", "跑步"),
            arrayOf("13900000003", "Mia", "FEMALE", "1999-02-20", "160", "双鱼座", "浙江大学", "教师", "甜", "ISFJ", "电影"),
        ).forEach { f ->
            newUser(f[0]).apply {
                registering = false
                listOf("nickname", "sex", "birthday", "height", "constellation", "school", "profession")
                    .forEachIndexed { i, key -> profile.addProperty(key, f[i + 1]) }
                profile.addProperty("educationLevel", "本科")
                profile.addProperty("hometown", "上海市")
                profile.addProperty("currentResidence", "上海市")
                profile.addProperty("selfIntroduction", "你好，我是${f[1]}")
                listOf("eatList" to f[8], "mbtiList" to f[9], "otherList" to f[10]).forEach { (key, name) ->
                    profile.add(key, JsonArray().apply { add(JsonObject().apply { addProperty("tagName", name) }) })
                }
            }
        }
        val tomorrowEvening = java.util.Calendar.getInstance().apply {
            add(java.util.Calendar.DAY_OF_MONTH, 1); set(java.util.Calendar.HOUR_OF_DAY, 18)
            set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis
        val lily = users.values.first()
        nextId().let { orders[it] = Order(it, lily.id, shops.getValue(1), "ON_ME", tomorrowEvening, listOf("约饭"), null) }
    }
}
