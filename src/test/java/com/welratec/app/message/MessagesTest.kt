/*
 * Tests the news tab against the local server and the IM SDK: the system message badge and unread
 * count, where each system message leads, the order dots, the chat conversation list, and push
 * taps. Each test starts from Chats.reset(), creates its users and server data under the state
 * lock, and only then logs in with Chats.appLogin, so the first load sees that data. Activities
 * the app starts are caught with started() and, where the test continues there, built by hand with
 * Robolectric. Waits go through eventually(), which retries an assertion while the screens and the
 * server work.
 */
package com.welratec.app.message

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.push.TIMPushManager
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.databinding.ItemMessageBinding
import com.welratec.app.message.Chats.eventually
import com.welratec.app.message.Chats.fragment
import com.welratec.app.message.Chats.started
import com.welratec.app.message.Chats.tap
import com.welratec.app.message.Chats.tapText
import com.welratec.app.message.Chats.texts
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.message.MessageFragment
import com.welratec.app.pages.message.SystemMessageDetailActivity
import com.welratec.app.pages.message.SystemMessagesActivity
import com.welratec.app.pages.mine.SettlementHistoryActivity
import com.welratec.app.pages.WebViewActivity
import com.welratec.server.Order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The news tab: system messages with their unread count, where each leads, the chat list, and the push tap. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MessagesTest {

    companion object {
        /**
         * Reads LocalApi.server once before any test in the class; only the access matters.
         */
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    private val state = Chats.state

    /**
     * Clears the app login and the IM session before every test. Users are created inside each
     * test.
     */
    @Before
    fun fresh() = Chats.reset()

    @Test
    fun unreadCountShowsUntilTheSystemListIsOpenedWhichReadsAll() {
        val me = Chats.user("小美")
        // Two unread messages. The test expects the later one's title on the news row and a count
        // of "2" on both the badge and the row.
        synchronized(state) {
            state.sendMessage(me.id, "欢迎加入", "欢迎来到这里")
            state.sendMessage(me.id, "饭约提醒", "明晚有一场饭约")
        }
        Chats.appLogin(me)
        val main = Chats.newsTab()
        val home = main.get()
        val news = home.fragment<MessageFragment>().binding
        eventually {
            assertEquals(View.VISIBLE, home.binding.badgeMessage.visibility)
            assertEquals("2", home.binding.badgeMessage.text.toString())
            assertEquals("饭约提醒", news.tvTitle.text.toString())
            assertEquals("2", news.tvNumber.text.toString())
        }

        tap(news.clSystem)
        // The tap only records an intent in Robolectric, so the message list activity is built
        // from that intent here.
        val list = Robolectric.buildActivity(SystemMessagesActivity::class.java, started(home)).setup().get()
        eventually { assertEquals(listOf("饭约提醒", "欢迎加入"), texts("tvTitle", list.window.decorView)) }
        // Opening the list marks every one of this user's messages as read on the server.
        assertTrue(synchronized(state) { state.messages.filter { it.userId == me.id }.all { it.read } })

        list.finish()
        // Pausing and resuming the main screen makes it show the server's now-zero unread count,
        // so the badge and the row's number both disappear.
        main.pause().resume()
        eventually {
            assertEquals(View.GONE, home.binding.badgeMessage.visibility)
            assertEquals(View.GONE, news.tvNumber.visibility)
        }
    }

    @Test
    fun eachShortcutShowsADotWhileItsOrdersWait() {
        val me = Chats.user("小林")
        val friend = Chats.user("小周")
        // The first order is the friend's, with this user as its last argument and the default
        // status. The second is this user's own, set to WAIT_COME. The test expects pointWdyy and
        // pointWcyd to show and pointWdhd to stay hidden.
        synchronized(state) {
            listOf(Order(state.nextId(), friend.id, state.shops.getValue(1), "AA", System.currentTimeMillis() + 86_400_000, listOf("约饭"), me.id),
                Order(state.nextId(), me.id, state.shops.getValue(1), "AA", System.currentTimeMillis() + 86_400_000, listOf("约饭"), friend.id)
                    .apply { status = "WAIT_COME" })
                .forEach { state.orders[it.id] = it }
        }
        Chats.appLogin(me)
        val news = Chats.newsTab().get().fragment<MessageFragment>().binding
        eventually {
            assertEquals(View.VISIBLE, news.pointWdyy.visibility)
            assertEquals(View.GONE, news.pointWdhd.visibility)
            assertEquals(View.VISIBLE, news.pointWcyd.visibility)
        }
    }

    @Test
    fun eachMessageLeadsWhereItsThirdTypeSays() {
        val me = Chats.user("阿杰")
        val order = synchronized(state) {
            Order(state.nextId(), me.id, state.shops.getValue(1), "AA", System.currentTimeMillis() + 86_400_000, listOf("约饭"), Chats.user("小雨").id)
                .also { state.orders[it.id] = it }
        }
        // The first message has no extra type and opens the detail page.
        // HISTORY_REFERENCE_BALANCE_LIST opens the settlement history, and MY opens the main
        // screen at index 3. INVITE carries the order id and this user as initiator and leads to
        // the invitation web page.
        synchronized(state) {
            state.sendMessage(me.id, "平台公告", "<p>新版本上线</p>")
            state.sendMessage(me.id, "结算完成", "邀约已结算", "HISTORY_REFERENCE_BALANCE_LIST")
            state.sendMessage(me.id, "完善资料", "去我的页面看看", "MY")
            state.sendMessage(me.id, "等待对方确认", "你的邀约已发出", "INVITE", order.id.toString(), me.id)
        }
        Chats.appLogin(me)
        val home = Chats.newsTab().get()
        tap(home.fragment<MessageFragment>().binding.clSystem)
        val list = Robolectric.buildActivity(SystemMessagesActivity::class.java, started(home)).setup().get()
        // Waits for all four titles, because tapText fails at once if the text is not on screen.
        eventually { assertEquals(4, texts("tvTitle", list.window.decorView).size) }

        tapText("平台公告")
        val detail = started(list)
        assertEquals(SystemMessageDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("平台公告", detail.getStringExtra("extra_title"))

        tapText("结算完成")
        assertEquals(SettlementHistoryActivity::class.java.name, started(list).component!!.className)

        tapText("完善资料")
        val mine = started(list)
        assertEquals(UserHomeActivity::class.java.name, mine.component!!.className)
        assertEquals(3, mine.getIntExtra("TAG_INDEX", -1))

        // The initiator of an order still waiting for the other side goes to the invitations page.
        tapText("等待对方确认")
        // started() throws while nothing has been started, so eventually() keeps retrying until
        // the web page intent appears; lateinit lets the lambda assign the result.
        lateinit var web: Intent
        eventually { web = started(list) }
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra(WebViewActivity.TAG_URL)!!.contains("h5/my-invitation?"))
    }

    @Test
    fun aConversationShowsInTheListAndALongPressDeletesIt() {
        val me = Chats.user("Alice")
        val friend = Chats.user("Bob")
        // The friend logs into IM and sends one text to this user's IM account; mustSend raises an
        // error if sending fails. reset() then clears that session before this user's app login.
        Chats.imLogin(friend)
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("周五一起吃饭吗"),
            "USER_${me.id}", null, 2, false, null, Chats.mustSend)
        Chats.reset()

        Chats.appLogin(me)
        // A push tap opens the main screen on the news tab, which shows the list once the chat login is done.
        TIMPushManager.getInstance().clickNotification("{\"type\":\"chat\"}")
        val home = Robolectric.buildActivity(UserHomeActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // The conversation view's first child holds one child per conversation row.
        val rows = home.fragment<MessageFragment>().binding.conversationView.getChildAt(0) as ViewGroup
        eventually { assertEquals(1, rows.childCount) }
        // The app itself logged this user into IM; the test never called imLogin for them.
        assertEquals("USER_${me.id}", V2TIMManager.getInstance().loginUser)
        val row = ItemMessageBinding.bind(rows.getChildAt(0))
        assertEquals("USER_${friend.id}", row.tvTitle.text.toString())
        assertEquals("周五一起吃饭吗", row.tvContent.text.toString())
        assertEquals(View.VISIBLE, row.tvNumber.visibility)
        // One unread message, the friend's single text.
        assertEquals("1", row.tvNumber.text.toString())
        tap(row.root)
        val chat = started(home)
        assertEquals(TUIC2CChatActivity::class.java.name, chat.component!!.className)
        assertEquals("USER_${friend.id}", chat.getStringExtra("chatId"))

        // The long press removes the conversation row and also the message history with the
        // friend.
        row.root.performLongClick()
        Screens.idle()
        assertEquals(0, rows.childCount)
        assertTrue(Chats.history(friend).isEmpty())
    }

    @Test
    fun tappingAPushOpensTheNewsTabUnlessItCarriesNothing() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        TIMPushManager.getInstance().clickNotification("")
        Screens.idle()
        assertNull(app.nextStartedActivity)

        TIMPushManager.getInstance().clickNotification("{\"type\":\"chat\"}")
        Screens.idle()
        val intent = app.nextStartedActivity
        assertEquals(UserHomeActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("TAG_INDEX", -1))
        assertEquals("{\"type\":\"chat\"}", intent.getStringExtra("TAG_EXT"))
    }
}
