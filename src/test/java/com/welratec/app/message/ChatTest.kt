/*
 * Chat screens built from the chat SDK are driven as two local users, me and a friend. The friend
 * sends each of the app's card kinds, and the tests check how they render, what tapping them
 * opens, accepting an invitation, sending a picked invitation, searching the history, and sending
 * without a chat login. `asFriend` logs in the app and the chat as the friend and runs the sending
 * block. `Chats.reset` and the login calls then switch to me, and `Chats.history` and
 * `Chats.payload` read back the raw messages each side holds. The tall screen qualifier gives the
 * chat lists room to lay out more rows at once.
 */
package com.welratec.app.message

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.bean.ShareCardMessageInfo
import com.tencent.qcloud.tuikit.tuichat.bean.TipMessageInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.MessageHistoryActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.welratec.app.LocalApi
import com.welratec.app.R
import com.welratec.app.Screens
import com.welratec.app.databinding.ItemMessageBinding
import com.welratec.app.message.Chats.eventually
import com.welratec.app.message.Chats.fragment
import com.welratec.app.message.Chats.started
import com.welratec.app.message.Chats.tap
import com.welratec.app.message.Chats.tapText
import com.welratec.app.message.Chats.texts
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.pages.message.MessageFragment
import com.welratec.app.utils.IMSendUtil
import com.welratec.app.utils.OneWayMessageCallback
import com.welratec.common.data.CanteenMessageInfo
import com.welratec.common.data.OrderMessageInfo
import com.welratec.server.Greeting
import com.welratec.server.Order
import com.welratec.server.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat: the app's cards as a second user sends them, answering an invitation, sending one, and a failed send. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ChatTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    /**
     * The server state is shared with the `Chats` helpers, and every read or write of it here is
     * under its lock.
     */
    private val state = Chats.state
    private lateinit var me: User
    private lateinit var friend: User

    @Before
    fun users() {
        // Each test starts from a reset and two newly made users.
        Chats.reset()
        me = Chats.user("阿明")
        friend = Chats.user("小红")
    }

    /**
     * Both the app login and the chat login have to be the friend's before anything is sent as
     * them.
     */
    private fun asFriend(block: () -> Unit) {
        Chats.appLogin(friend)
        Chats.imLogin(friend)
        block()
        // The greeting's clean-up on the sender's side runs its retries.
        Chats.later(2000)
        Screens.idle()
    }

    /** What the app's one-way greeting does, with the record that the card's buttons read. */
    private fun greet() = IMSendUtil.goChat("${me.id}", friend.nickname, "AA", object : OneWayMessageCallback {
        override fun onSuccess(msgId: String?, targetUserId: String) {
            synchronized(state) { state.greetings += Greeting(state.nextId(), "${friend.id}", targetUserId, msgId, "-1", "AA") }
        }

        // A failed greeting fails the test at once.
        override fun onError(code: Int, desc: String?) = error("greeting not sent: $desc")
    })

    /** The order card of the friend's invitation of me, as the invitation screen sends it. */
    private fun orderCard(order: Order) = GsonUtils.toJson(OrderMessageInfo().apply {
        shopJson = GsonUtils.toJson(mapOf("orderId" to order.id, "status" to order.status, "payerType" to "AA", "inviteTime" to order.inviteTime,
            "inviteUserId" to friend.id, "inviteUserName" to "小红", "reserveUserId" to me.id, "reserveUserName" to "阿明",
            "shopId" to 1, "shopName" to "外滩小馆", "shopImage" to "", "inviteUserImg" to "", "reserveUserImg" to ""))
    })

    /**
     * Each message is sent from a fresh throwaway activity, addressed to me.
     */
    private fun send(json: String) = IMSendUtil.sendMessage(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), json, "${me.id}")

    /** The chat with the friend, opened as the app goes to a chat. */
    private fun chatWithFriend(): TUIC2CChatActivity {
        // `openIMChat` only starts the chat activity, which is then built from the intent the
        // application recorded.
        IMSendUtil.openIMChat(RuntimeEnvironment.getApplication(), "${friend.id}")
        return Robolectric.buildActivity(TUIC2CChatActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().get().also { Screens.idle() }
    }

    @Test
    fun eachCardKindAFriendSendsShowsInTheChat() {
        // This is the friend's AA dinner for tomorrow at shop 1, with me as the one invited.
        val order = synchronized(state) {
            Order(state.nextId(), friend.id, state.shops.getValue(1), "AA", System.currentTimeMillis() + 86_400_000, listOf("约饭"), me.id)
                .also { state.orders[it.id] = it }
        }
        asFriend {
            greet()
            // The wait lets the greeting's clean-up finish before the cards are sent, so the
            // greeting does not interleave with them.
            Chats.later(2000)
            send(orderCard(order))
            send(GsonUtils.toJson(CanteenMessageInfo().apply {
                shopJson = GsonUtils.toJson(mapOf("obj" to mapOf("type" to 1,
                    "shopInfo" to mapOf("id" to 3, "name" to "徐汇日料", "price" to 5, "mainTagName" to "日料", "address" to "徐汇区", "verticalImagePath" to ""),
                    "baseFriend" to mapOf("fromUserId" to "${friend.id}", "toUserId" to "${me.id}"))))
            }))
            send(GsonUtils.toJson(ShareCardMessageInfo().apply {
                orderId = "42"; shopName = "静安意式厨房"; payerType = "ON_ME"; orderType = "INVITE"
                inviteTime = "${System.currentTimeMillis() + 86_400_000}"; purposeNameList = listOf("交友")
            }))
            send(GsonUtils.toJson(TipMessageInfo().apply { inviterID = "${me.id}"; inviteeID = "${friend.id}"; agreeId = "0" }))
        }
        // The greeting is one-way: the sender keeps no copy of it.
        assertEquals(listOf("order_card", "canteen_card", "meet_card", "hello_hint"),
            Chats.history(me).map { org.json.JSONObject(Chats.payload(it)).getString("businessID") })
        // The reset is needed before logging in as me.
        Chats.reset()

        Chats.appLogin(me)
        val home = Chats.newsTab().get()
        val rows = home.fragment<MessageFragment>().binding.conversationView.getChildAt(0) as ViewGroup
        // The friend's messages form a single conversation row.
        eventually { assertEquals(1, rows.childCount) }
        tap(ItemMessageBinding.bind(rows.getChildAt(0)).root)
        // The chat is built from the intent the conversation tap started.
        val chat = Robolectric.buildActivity(TUIC2CChatActivity::class.java, started(home))
            .setup().get()
        val root = chat.window.decorView
        eventually { assertEquals(listOf("等TA确认"), texts("tv_status", root)) }
        assertEquals(listOf("小红向你发起了一个邀约", "静安意式厨房"), texts("tvRequest", root))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ll_default).visibility)
        assertEquals(listOf("外滩小馆"), texts("tv_restaurant_name", root))
        assertEquals(listOf("徐汇日料"), texts("tvShopName", root))
        assertEquals(listOf("您的邀约已被接受，请和TA确认餐厅&用餐日期，\n并发起饭约"), texts("tv_system_tip_content", root))

        // Tapping the order card's shop opens the order's detail page with its `orderId`.
        tapText("外滩小馆")
        val orderPage = started(chat).getStringExtra(WebViewActivity.TAG_URL)!!
        assertTrue(orderPage, orderPage.contains("h5/pages/myrestaurant_detail?") && orderPage.contains("orderId=${order.id}"))
        // Tapping the canteen card opens the restaurant page for the `id` of 3 set in its
        // `shopInfo`.
        tapText("徐汇日料")
        val restaurant = started(chat).getStringExtra(WebViewActivity.TAG_URL)!!
        assertTrue(restaurant, restaurant.contains("h5/pages/restaurant_detail?") && restaurant.contains("id=3"))
    }

    @Test
    fun theInvitersCardOfAnAgreedDinnerOpensItsPageForTheInvitee() {
        val order = synchronized(state) {
            Order(state.nextId(), friend.id, state.shops.getValue(1), "AA", System.currentTimeMillis() + 86_400_000, listOf("约饭"), me.id)
                .also { it.status = "WAIT_COME"; state.orders[it.id] = it }
        }
        asFriend {
            send(orderCard(order))
        }
        // The app and chat logins are still the friend's here, so this opens the friend's chat
        // with me.
        IMSendUtil.openIMChat(RuntimeEnvironment.getApplication(), "${me.id}")
        val chat = Robolectric.buildActivity(TUIC2CChatActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().get()
        eventually { assertEquals(listOf("约饭成功"), texts("tv_status", chat.window.decorView)) }
        tapText("外滩小馆")
        val page = started(chat).getStringExtra(WebViewActivity.TAG_URL)!!
        // The page opened is the one for the invited side, with my id as `orderInviteUserId`.
        assertTrue(page, page.contains("h5/pages/restaurant_detail_for_me?") && page.contains("orderInviteUserId=${me.id}"))
    }

    @Test
    fun acceptingAnInvitationCardTellsTheInviter() {
        asFriend { greet() }
        Chats.reset()
        Chats.appLogin(me)
        Chats.imLogin(me)
        val chat = chatWithFriend()
        val root = chat.window.decorView
        // The buttons answer once the card's record has come from the server.
        eventually {
            // The tap is retried until the card shows it was accepted, because the buttons do
            // nothing until the greeting record has loaded.
            tap(root.findViewById(R.id.cv_yes))
            assertEquals(View.VISIBLE, root.findViewById<View>(R.id.cv_has).visibility)
        }
        eventually { assertEquals(listOf("您已接受该邀约，请和TA确认餐厅&用餐日期"), texts("tv_system_tip_content", root)) }
        // Accepting stores "0" as the greeting's `agreeId` on the server.
        assertEquals("0", synchronized(state) { state.greetings.single { it.toUserId == "${me.id}" }.agreeId })

        // The friend's side is read to find the tip that the acceptance sent.
        Chats.imLogin(friend)
        val tip = Chats.payload(Chats.history(me).last())
        assertTrue(tip, tip.contains("\"businessID\":\"hello_hint\"") && tip.contains("\"agreeId\":\"0\""))
    }

    @Test
    fun aPickedInvitationGoesAsACard() {
        val open = synchronized(state) {
            Order(state.nextId(), me.id, state.shops.getValue(3), "AA", System.currentTimeMillis() + 86_400_000, listOf("交友"), null)
                .also { state.orders[it.id] = it }
        }
        Chats.appLogin(me)
        Chats.imLogin(me)
        val chat = chatWithFriend()
        // The invitation picker lists my open orders, and this one, at shop 3, is the only one.
        tapText("邀约卡片")
        eventually { assertEquals(listOf("徐汇日料"), texts("tv_restaurant_name")) }
        tapText("徐汇日料")
        Screens.click("btn_send")
        assertEquals(listOf("徐汇日料"), texts("tvRequest", chat.window.decorView))

        Chats.imLogin(friend)
        val card = org.json.JSONObject(Chats.payload(Chats.history(me).single()))
        // The card carries the order's id and its invite time as strings.
        assertEquals(listOf("meet_card", "${open.id}", "${open.inviteTime}"), listOf("businessID", "orderId", "inviteTime").map { card.getString(it) })
    }

    @Test
    fun theChatHistoryIsSearchedByText() {
        asFriend {
            listOf("周五一起吃饭吗", "那家日料不错").forEach {
                // Each text is sent to "USER_<my id>", and `Chats.mustSend` handles the callback
                // of each send.
                V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(it),
                    "USER_${me.id}", null, 2, false, null, Chats.mustSend)
            }
        }
        Chats.reset()
        Chats.imLogin(me)
        val chat = chatWithFriend()
        tapText("聊天记录")
        val history = Robolectric.buildActivity(MessageHistoryActivity::class.java, started(chat)).setup().get()
        Screens.idle()
        // The history lists the newest message first.
        assertEquals(listOf("那家日料不错", "周五一起吃饭吗"), texts("tvMessage", history.window.decorView))
        Screens.type("etSearch", "日料")
        // Typing "日料" keeps only the message that contains it.
        assertEquals(listOf("那家日料不错"), texts("tvMessage", history.window.decorView))
    }

    @Test
    fun withoutAChatLoginNothingIsSentAndTheScreenStays() {
        Chats.appLogin(me)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        IMSendUtil.sendMessage(screen, GsonUtils.toJson(CanteenMessageInfo()), "${friend.id}")
        Screens.idle()
        // Without a chat login the send does not go out, and the screen stays open.
        assertFalse(screen.isFinishing)
        var failure: Int? = null
        IMSendUtil.goChat("${friend.id}", me.nickname, "AA", object : OneWayMessageCallback {
            override fun onSuccess(msgId: String?, targetUserId: String) = error("sent without a login")
            override fun onError(code: Int, desc: String?) { failure = code }
        })
        // `goChat` reports the failure through `onError` with code -1.
        assertEquals(-1, failure)

        Chats.imLogin(me)
        IMSendUtil.sendMessage(screen, GsonUtils.toJson(CanteenMessageInfo()), "${friend.id}")
        Screens.idle()
        // Once logged in to chat, a successful send closes the screen it was sent from.
        assertTrue(screen.isFinishing)
        Chats.imLogin(friend)
        // Only the second send reached the friend.
        assertEquals(1, Chats.history(me).size)
    }
}
