/*
 * Drives InvitationActivity for a logged-in inviter. The restaurant goes in as Gson JSON, with the
 * invitee's id and an optional payer type. The date and time pickers are worked by tapping their
 * texts, and publishing opens a payment dialog whose confirmation reaches the local server. The
 * tests then check the server's orders under the state lock, the inviter's balance and, in the
 * first test, the chat message the invitee receives. Chats.reset before each test keeps chat state
 * from carrying over between them.
 */
package com.welratec.app.pay

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.qcloud.tuikit.tuichat.model.ShopTimeList
import com.tencent.qcloud.tuikit.tuichat.model.ShopTimesList
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.Screens.click
import com.welratec.app.Screens.text
import com.welratec.app.Screens.type
import com.welratec.app.message.Chats
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.pages.home.InvitationActivity
import com.welratec.app.pay.PayScreens.clickText
import com.welratec.app.pay.PayScreens.toast
import com.welratec.app.repository.model.Restaurant
import com.welratec.server.Order
import com.welratec.server.User
import com.welratec.server.parseTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Inviting a user to dinner: InvitationActivity, its date, time and payment dialogs, and the server's answers. */
@RunWith(RobolectricTestRunner::class)
class InvitationTest {
    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    private val state = LocalApi.server.state
    /**
     * LocalDate.toString gives the ISO year-month-day form, which the date item shows and which is
     * fed to the server's time parser below.
     */
    private val tomorrow = LocalDate.now().plusDays(1).toString()

    @Before
    fun fresh() = Chats.reset()

    /** The restaurant as a restaurant page hands it over: 外滩小馆 (3 tickets a head), open every day 11:00-21:00. */
    private fun open(invitee: User, orderType: String = "") = PayScreens.open {
        val restaurant = Restaurant("外滩小馆", 1, 3, "", "中山东一路1号",
            arrayListOf(ShopTimeList(1, 1, 1, 1, 1, 1, 1, 1, 1, arrayListOf(ShopTimesList("11:00", "21:00", 1)))))
        InvitationActivity.launch(it, Gson().toJson(restaurant), invitee.id, orderType)
    } as InvitationActivity

    /** Tomorrow 18:00, through the date and time pickers. */
    private fun pickTomorrowEvening() {
        click("itemDate")
        clickText("明天")
        // Each picker is confirmed through a button with the id btnPay, the same id the payment
        // dialog uses.
        click("btnPay")
        click("itemTime")
        clickText("18:00")
        click("btnPay")
    }

    private fun ordersOf(user: User) = synchronized(state) { state.orders.values.filter { it.ownerId == user.id } }

    @Test
    fun anInvitationIsPaidPublishedAndSentToTheInvitee() {
        val me = PayScreens.login(tickets = 10)
        // The main screen, started for the logged-in user, logs in to chat.
        Chats.mainScreen()
        val friend = PayScreens.user()
        val screen = open(friend, "ON_ME")
        assertEquals("外滩小馆", screen.binding.itemRestaurant.value)
        assertEquals(me.mobile, text("et_phone"))
        pickTomorrowEvening()
        assertEquals(tomorrow, screen.binding.itemDate.value)
        click("buttonPublish")
        // ON_ME pays for both heads: 2 × 3 tickets = 6.
        assertEquals("需支付  6 张饭票(D) ", text("tvPayType"))
        assertTrue(text("tv_info").contains("饭票在对方接受邀约后扣除"))
        click("btnPay")

        val order = ordersOf(me).single()
        assertEquals(friend.id, order.targetId)
        assertEquals("ON_ME", order.payerType)
        assertEquals(parseTime("$tomorrow 18:00:00"), order.inviteTime)
        // The balance is already down by those 6 after paying: 10 − 6 = 4.
        assertEquals(4, me.tickets)
        click("btnConfirm")
        assertTrue(screen.isFinishing)
        // With chat logged in as the invitee, the history with the inviter is read from their
        // side. Its single message carries shopJson, itself a JSON string, whose orderId must be
        // the new order's id.
        Chats.imLogin(friend)
        val shop = JsonParser.parseString(Chats.payload(Chats.history(me).single())).asJsonObject["shopJson"].asString
        assertEquals(order.id, JsonParser.parseString(shop).asJsonObject["orderId"].asInt)
    }

    @Test
    fun publishingNeedsTheDateTimeAndContact() {
        PayScreens.login(tickets = 10)
        open(PayScreens.user())
        click("buttonPublish")
        assertEquals("请选择日期", toast())
        pickTomorrowEvening()
        type("et_name", "")
        click("buttonPublish")
        assertEquals("请填写姓名", toast())
        // With a field missing, no payment dialog opens.
        assertEquals(null, Screens.find("btnPay"))
    }

    @Test
    fun theCheckedPayerDecidesWhatEachPays() {
        val me = PayScreens.login(tickets = 10)
        open(PayScreens.user())
        pickTomorrowEvening()
        click("radioOnYou")
        click("buttonPublish")
        // With radioOnYou checked, the inviter pays only a 1-ticket deposit.
        assertEquals("需支付押金:  1 张饭票(D) ", text("tvPayType"))
        assertTrue(text("tv_info").contains("需支付1张饭票作为押金"))
        click("ivClose")
        click("radioAA")
        click("buttonPublish")
        // AA asks one head's share, 3 tickets, which leaves 10 − 3 = 7 after paying.
        assertEquals("需支付  3 张饭票(D) ", text("tvPayType"))
        click("btnPay")
        assertEquals("AA", ordersOf(me).single().payerType)
        assertEquals(7, me.tickets)
    }

    @Test
    fun anOrderAtTheSameTimeIsShownInsteadOfPublishing() {
        val me = PayScreens.login(tickets = 10)
        val friend = PayScreens.user()
        synchronized(state) {
            val id = state.nextId()
            // An order of this same user at the very time about to be picked, made directly in
            // server state with shop 3.
            state.orders[id] = Order(id, me.id, state.shops.getValue(3), "AA", parseTime("$tomorrow 18:00:00")!!, listOf("约饭"), null)
        }
        open(friend, "ON_ME")
        pickTomorrowEvening()
        click("buttonPublish")
        click("btnPay")
        // Publishing shows the clashing order's shop and time instead; no second order is made and
        // no ticket is taken.
        assertEquals("徐汇日料", text("tvShopName"))
        assertEquals("18:00", text("tvTime"))
        assertEquals("18:00", text("tvTime2"))
        assertEquals(1, ordersOf(me).size)
        assertEquals(10, me.tickets)
    }

    @Test
    fun tooFewTicketsLeadToBuyingTheMissingOnes() {
        val me = PayScreens.login(tickets = 2)
        open(PayScreens.user(), "ON_ME")
        pickTomorrowEvening()
        click("buttonPublish")
        click("btnPay")
        assertEquals("饭票不足,前去购买", text("tvTitle"))
        click("btnConfirm")
        // With 6 needed and 2 held, the 4 missing are offered at ¥100 each, 400.
        assertEquals("4", text("etCount"))
        assertEquals("400", text("tvAmount"))
        click("btnPay")
        assertEquals("¥400", text("tvAmount"))
        assertEquals("4张饭票", text("tvCount"))
        // Nothing is published while tickets are short.
        assertTrue(ordersOf(me).isEmpty())
    }

    @Test
    fun theNoticeLinkOpensThePublishingNotice() {
        PayScreens.login()
        val screen = open(PayScreens.user())
        PayScreens.clickLink("tvLicense", "发布邀约须知")
        val notice = Screens.follow(screen) as ServiceActivity
        // The notice is loaded into the WebView as data, so its text is checked through the
        // shadow's last loadDataWithBaseURL.
        assertTrue(shadowOf(notice.binding.webView).lastLoadDataWithBaseURL.data.contains("发布邀约须知全文"))
    }
}
