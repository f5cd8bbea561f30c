/*
 * Checks the Mine tab after Members.login has put a member on the shared server and in UserCache:
 * the card's figures, where each row leads, and the rows only a certified creator gets. Each test
 * logs in first and calls mineTab after that, since the tab is filled from the account when it
 * opens. Taps go through Members.tap, which waits out the click throttle first. Opened screens are
 * read off the home activity's shadow as started intents and are never run.
 */
package com.welratec.app.mine

import android.view.View
import com.welratec.app.LocalApi
import com.welratec.app.Screens.view
import com.welratec.app.mine.Members.login
import com.welratec.app.mine.Members.mineTab
import com.welratec.app.mine.Members.server
import com.welratec.app.mine.Members.tap
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.pages.message.SystemMessagesActivity
import com.welratec.app.pages.mine.GiftMealTicketActivity
import com.welratec.app.pages.mine.InviteActivity
import com.welratec.app.pages.mine.MealRechargeActivity
import com.welratec.app.pages.mine.PersonaInfoActivity
import com.welratec.app.pages.mine.SettingsActivity
import com.welratec.app.utils.UserCache
import com.welratec.server.profileRate
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 我的: the member's card and the rows that open the other screens. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            // Reads the server once before the class's tests run, so whatever its getter sets up
            // happens outside the first test.
            LocalApi.server
        }
    }

    @Test
    fun theCardShowsTheMembersAccount() {
        // Each value set here is one the card must show: 3 tickets give 3张, the one coupon gives
        // 1张, and the one message makes the count 1.
        val u = login {
            it.creditScore = 96
            it.tickets = 3
            it.faceAuthenticated = 1
            it.coupons += mapOf("id" to "1", "name" to "新人饭票券")
            sendMessage(it.id, "欢迎加入", "欢迎你")
        }
        val mine = mineTab().second.binding
        assertEquals("小明", mine.tvName.text.toString())
        assertEquals("96", mine.tvXyf.text.toString())
        assertEquals("1张", mine.tvCouponNumber.text.toString())
        assertEquals("3张", mine.tvFanNumber.text.toString())
        assertEquals("已认证", mine.tvCertificationStatus.text.toString())
        // The expected figure comes from profileRate over the saved profile, read under the server
        // lock, so the test follows that rule instead of a fixed number; the progress bar holds
        // the same integer.
        val rate = server { profileRate(u.profile) }
        assertEquals("$rate%", mine.tvPersonNumber.text.toString())
        assertEquals(rate, mine.progressProfile.progress)
        assertEquals("1", mine.tvNumber.text.toString())
        assertEquals(u.id.toString(), UserCache.getUserId())
    }

    @Test
    fun eachRowOpensItsScreenOrPage() {
        login()
        val (home, main) = mineTab()
        val mine = main.binding
        // nextStartedActivity takes the intent off the shadow's queue, so each check sees only
        // what its own tap started.
        fun opens(row: View) = tap(row).let { shadowOf(home).nextStartedActivity }
        assertEquals(SystemMessagesActivity::class.java.name, opens(mine.llMessage).component!!.className)
        assertEquals(SettingsActivity::class.java.name, opens(mine.ivSettings).component!!.className)
        assertEquals(PersonaInfoActivity::class.java.name, opens(mine.btnImproveInfo).component!!.className)
        assertEquals(MealRechargeActivity::class.java.name, opens(mine.llRecharge).component!!.className)
        assertEquals(GiftMealTicketActivity::class.java.name, opens(mine.llZengSong).component!!.className)
        // Every web row's address is the server's base, the h5 page path and the token login
        // stored; llFanPiao and rlWdmy both lead to wdmx.
        val token = UserCache.getToken()
        mapOf(mine.llFanPiao to "wdmx", mine.llYouHuiquan to "yhq", mine.rlInvitation to "wdyy", mine.rlWdcy to "wdcy",
            mine.rlWdhd to "wdhd", mine.rlWdyd to "wdyd", mine.rWdsc to "wdsc", mine.rlWdjp to "wdjp", mine.rlWdmy to "wdmx",
            mine.rlHongV to "hongv").forEach { (row, path) ->
            val page = opens(row)
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals("${LocalApi.server.baseUrl}h5/pages/$path?from=app&token=$token", page.getStringExtra(WebViewActivity.TAG_URL))
        }
        // The credit-score row starts no activity, so the check looks up btnClose on screen
        // instead.
        tap(mine.llXyf)
        view("btnClose") // 信用分说明
    }

    @Test
    fun onlyCertifiedCreatorsGetTheInviteRow() {
        // A redAuth with status PASS and authType BLOGGER is what makes this account a creator.
        login { it.redAuth = JsonObject().apply { addProperty("status", "PASS"); addProperty("authType", "BLOGGER") } }
        val (home, main) = mineTab()
        val creator = main.binding
        assertEquals(View.VISIBLE, creator.llInvisit.visibility)
        assertEquals(View.GONE, creator.llRenZheng.visibility)
        assertEquals("博主", creator.tvBoName.text.toString())
        tap(creator.tvLjyq) // 立即邀请
        assertEquals(InviteActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // A second login clears the cached account, saves a token for a new account, and mineTab
        // starts the app again, so this card belongs to a plain member.
        login()
        val member = mineTab().second.binding
        assertEquals(View.GONE, member.llInvisit.visibility)
        assertEquals(View.GONE, member.llBoZhu.visibility)
        // The red-V offer shows until the member closes it.
        assertEquals(View.VISIBLE, member.llRenZheng.visibility)
        tap(member.ivRenzhenClose)
        assertEquals(View.GONE, member.llRenZheng.visibility)
    }
}
