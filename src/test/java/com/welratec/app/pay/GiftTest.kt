/*
 * Drives GiftMealTicketActivity against the local server. A user logged in with a known balance
 * types a count and sends. The test then reads the balance, the server's gift records under the
 * state lock and, with WeChat installed, the share request the app handed to WeChat. Each test
 * logs in afresh.
 */
package com.welratec.app.pay

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.Screens.click
import com.welratec.app.Screens.text
import com.welratec.app.Screens.type
import com.welratec.app.pages.mine.GiftMealTicketActivity
import com.welratec.app.pay.PayScreens.toast
import com.welratec.app.utils.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Giving meal tickets away: GiftMealTicketActivity, the server's gift, the WeChat share and buying what is short. */
@RunWith(RobolectricTestRunner::class)
class GiftTest {
    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            // Read only so that the local server exists before any screen of this class calls it.
            LocalApi.server
        }
    }

    private val state = LocalApi.server.state

    @Before
    fun fresh() {
        UserCache.clearUserLogin()
        UserCache.setShowPrivacy()
    }

    private fun openGift() = PayScreens.open { GiftMealTicketActivity.launch(it) }

    @Test
    fun giftedTicketsLeaveTheBalanceAndTheirClaimLinkIsSharedOnWeChat() {
        val me = PayScreens.login(tickets = 5)
        WeChatApp.install()
        val gift = openGift()
        type("etCount", "2")
        click("btnSend")
        // 5 held and 2 given leaves 3 once the send returns.
        assertEquals(3, me.tickets)
        // single fails unless exactly one gift names this user as giver; its key is the order
        // number the claim link must carry.
        val orderNo = synchronized(state) { state.gifts.entries.single { it.value["giverId"] == me.id }.key }
        val share = SendMessageToWX.Req().apply { fromBundle(WeChatApp.received(gift)) }
        val url = (share.message.mediaObject as WXWebpageObject).webpageUrl
        assertTrue(url, url.contains("collect-meal-ticket") && url.contains("giftOrderNo=$orderNo"))
        assertEquals(me.nickname, share.message.description)
    }

    @Test
    fun aGiftNeedsACountAndOffersToBuyWhatTheBalanceLacks() {
        val me = PayScreens.login(tickets = 1)
        openGift()
        click("btnSend")
        assertEquals("请输入赠送数量", toast())
        type("etCount", "3")
        click("btnSend")
        assertEquals(1, me.tickets)
        // With 3 asked and 1 held, the count is rewritten to the 2 missing, hence the wait, and no
        // ticket is taken.
        Screens.await { text("etCount") == "2" }
        assertEquals("2", text("etCount"))
        click("btnPay")
        // 2 tickets at ¥100 each.
        assertEquals("¥200", text("tvAmount"))
        assertEquals("2张饭票", text("tvCount"))
    }
}
