/*
 * One user's card on the explore pager is tested: reporting them, greeting them with a dinner
 * invitation, the onboarding guide followed by the dinner reminder, and joining one of their open
 * dinners. Every test logs in a fresh user, opens the app, and acts on the first card, which is
 * Lily's. It then checks what reached the local server's state: reports, greetings, behaviour
 * events, order joiners and tickets.
 */
package com.welratec.app.home

import android.widget.TextView
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.Screens.click
import com.welratec.app.Screens.find
import com.welratec.app.Screens.text
import com.welratec.app.Screens.type
import com.welratec.app.Screens.view
import com.welratec.app.home.HomeScreen.card
import com.welratec.app.home.HomeScreen.login
import com.welratec.app.home.HomeScreen.open
import com.welratec.app.home.HomeScreen.pass
import com.welratec.app.home.HomeScreen.state
import com.welratec.app.home.HomeScreen.tap
import com.welratec.app.home.HomeScreen.tapWord
import com.welratec.app.pages.mine.ReportActivity
import com.welratec.app.pages.mine.ReportSubmitActivity
import com.welratec.server.Greeting
import com.welratec.server.Order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One user's card: reporting them, asking them to dinner, the reminders on it, and their open dinners. */
@RunWith(RobolectricTestRunner::class)
class UserCardTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    @Before
    fun freshStart() = HomeScreen.reset()

    @After
    fun leave() = HomeScreen.close()

    /**
     * The getter looks Lily up under the state lock on every read.
     */
    private val lily get() = synchronized(state) { state.users.values.first { it.nickname == "Lily" } }

    @Test
    fun reportingAUserSendsTheReasonAndDescription() {
        val me = login()
        val home = open(me)
        // "举报" is a clickable span in `tvBlackList`, so it is tapped through the span.
        tapWord(card(home).binding.tvBlackList, "举报")
        val report = Screens.follow(home) as ReportActivity
        click("rlReprot3")
        // The intent that started the submit screen is peeked and kept, so its result can be fed
        // back into the report screen later.
        val submitIntent = shadowOf(report).peekNextStartedActivityForResult().intent
        val submit = Screens.follow(report) as ReportSubmitActivity
        // Submitting stays disabled until a description is typed.
        assertFalse(view("btnSubmit").isEnabled)
        type("etDescription", "言语骚扰")
        // "言语骚扰" is 4 characters of the 1000 allowed.
        assertEquals("4/1000", text("tvCharCount"))
        click("btnSubmit")
        val sent = synchronized(state) { state.reports.last() }
        assertEquals("低俗骚扰、暴力血腥等", sent.get("reason").asString)
        assertEquals("言语骚扰", sent.get("description").asString)
        assertEquals("USER", sent.get("reportTarget").asString)
        assertEquals(lily.id, sent.get("otherId").asInt)
        assertEquals(me.id, sent.get("userId").asInt)
        assertTrue(submit.isFinishing)
        // The submit screen's result is delivered to the report screen, which closes in answer.
        shadowOf(report).receiveResult(submitIntent, shadowOf(submit).resultCode, shadowOf(submit).resultIntent)
        assertTrue(report.isFinishing)
    }

    @Test
    fun askingToDinnerSendsAGreetingInTheChat() {
        val me = login()
        val home = open(me)
        tap(card(home).binding.ivYue)
        // "cv_aa" picks the split-bill (AA) invitation.
        click("cv_aa")
        Screens.idle(800)
        val greeting = synchronized(state) { state.greetings.last() }
        assertEquals(me.id.toString(), greeting.fromUserId)
        assertEquals(lily.id.toString(), greeting.toUserId)
        assertEquals("AA", greeting.orderType)
        assertEquals("已邀约，待对方确认", HomeScreen.toast())
        // The ask button is disabled once the greeting has gone, so the same user cannot be asked
        // twice from this card.
        assertFalse(card(home).binding.ivYue.isEnabled)
        val events = synchronized(state) { state.behaviors.filter { it.get("userId")?.asString == me.id.toString() }.map { it.get("pageId").asString } }
        // Both the tap on the ask button and the choice of AA are recorded as behaviour events.
        assertTrue(events.containsAll(listOf("HOMEPAGE_GREET_BUTTON", "HOMEPAGE_GREET_AA")))
    }

    @Test
    fun askingSomeoneWhoAcceptedBeforeOpensTheChat() {
        val me = login()
        // A greeting between Lily and me is on record before the screen opens, so asking again
        // leads to the chat instead of a new greeting.
        synchronized(state) { state.greetings += Greeting(state.nextId(), lily.id.toString(), me.id.toString(), "m1", "0", "ON_ME") }
        val home = open(me)
        tap(card(home).binding.ivYue)
        click("cv_me")
        val chat = shadowOf(home).nextStartedActivity
        assertEquals(TUIC2CChatActivity::class.java.name, chat.component!!.className)
        // Chat ids take the form "USER_<userId>".
        assertEquals("USER_${lily.id}", chat.getStringExtra("chatId"))
    }

    @Test
    fun theGuideShowsOnceThenTheDinnerReminderOffersToAsk() {
        val home = open(login())
        // The guide opens first, and each tap on "id_rl" moves it on a step until it is gone.
        view("id_cl")
        click("id_rl")
        view("iv_guide_2")
        click("id_rl")
        assertNull(find("id_rl"))
        // Five seconds on the card; the reminder then stays three seconds.
        repeat(8) { if (find("btnConfirm") == null) pass(1) }
        assertEquals("约TA吃饭", text("btnConfirm"))
        click("btnConfirm")
        view("cv_me")
    }

    @Test
    fun joiningAnOpenDinnerNeedsFaceAuthThenTakesTheDeposit() {
        val me = login()
        val dinner = synchronized(state) {
            // Lily's "ON_ME" dinner is set 3 × 86 400 000 ms ahead, which is three days from now,
            // at the shop stored under 2.
            val id = state.nextId()
            Order(id, lily.id, state.shops.getValue(2), "ON_ME", System.currentTimeMillis() + 3 * 86_400_000L, listOf("约饭"), null)
                .also { state.orders[id] = it }
        }
        val home = open(me)
        val orders = card(home).binding.recyclerView
        val row = card(home).userOrderAdapter.data.indexOfFirst { it.orderId == dinner.id }
        orders.scrollToPosition(row)
        Screens.idle()
        // The row's button is looked up again on each call, since rebinding the list can replace
        // the view.
        val join = { orders.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(com.welratec.app.R.id.btnFuYue) }
        assertEquals("赴约", join().text.toString())
        tap(join())
        click("btnConfirm")
        // Without face authentication, joining goes to the personal-info screen instead of the
        // payment.
        assertTrue(shadowOf(home).nextStartedActivity.component!!.className.endsWith("PersonaInfoActivity"))
        // Face authenticated, with a complete profile and a ticket for the deposit.
        synchronized(state) { me.faceAuthenticated = 1; me.registering = false; me.tickets = 1 }
        try {
            tap(join())
            assertEquals("静安意式厨房", text("tvRequest"))
            click("btnPay")
        } finally {
            // The user goes back to `registering`, so others' explore lists still leave them out.
            synchronized(state) { me.registering = true }
        }
        assertTrue(synchronized(state) { me.id in dinner.joiners })
        // Paying the deposit used up the single ticket.
        assertEquals(0, me.tickets)
        assertEquals("已报名", join().text.toString())
    }
}
