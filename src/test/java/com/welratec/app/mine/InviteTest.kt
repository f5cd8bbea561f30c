/*
 * Tests the referral page of the Mine tab against the local server. creator() logs in a blogger
 * with a given referral balance and any extra server setup, and openInvite() reaches the page by
 * tapping tvLjyq. The tests then read the figures and the copied link, walk the settlement form
 * from name and bank to submit, and page through the settlement history. Server state is changed
 * or read through server { }, and toasts through lastToast().
 */
package com.welratec.app.mine

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.welratec.app.LocalApi
import com.welratec.app.R
import com.welratec.app.Screens.click
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.text
import com.welratec.app.Screens.type
import com.welratec.app.Screens.view
import com.welratec.app.mine.Members.lastToast
import com.welratec.app.mine.Members.login
import com.welratec.app.mine.Members.mineTab
import com.welratec.app.mine.Members.server
import com.welratec.app.mine.Members.tap
import com.welratec.app.mine.Members.waitFor
import com.welratec.app.pages.mine.InviteActivity
import com.welratec.app.pages.mine.SettlementHistoryActivity
import com.welratec.app.utils.UserCache
import com.welratec.server.ServerState
import com.welratec.server.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** 邀请好友: a creator's referral figures, the invite link, and settling the earnings. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {

    companion object {
        /**
         * Reads LocalApi.server once before any test in the class; only the access matters.
         */
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    /** A blogger, whose Mine tab offers 立即邀请, with [money] yuan of referral earnings to settle. */
    private fun creator(money: Int, setup: ServerState.(User) -> Unit = {}) = login {
        it.redAuth = JsonObject().apply { addProperty("status", "PASS"); addProperty("authType", "BLOGGER") }
        it.referenceMoney = money
        it.referenceTotal = money * 2
        setup(it)
    }

    /**
     * Assumes the tap on tvLjyq starts InviteActivity, since follow's result is cast without a
     * check.
     */
    private fun openInvite(): InviteActivity {
        val (home, mine) = mineTab()
        tap(mine.binding.tvLjyq)
        return follow(home) as InviteActivity
    }

    /**
     * One settlement application in the map form balanceApplies holds, with id and createTime set
     * to 0.
     */
    private fun apply(u: User, money: Int, status: String) =
        mutableMapOf<String, Any?>("id" to 0, "userId" to u.id, "money" to money, "status" to status, "createTime" to 0L)

    @Test
    fun theInvitePageShowsTheReferralFiguresAndTheLink() {
        // Two referred users, a total of 300 and a balance of 150. One pending application of 50
        // is the 50 the page shows.
        val u = creator(150) {
            repeat(2) { _ -> newUser(null).referrerId = it.id }
            balanceApplies += apply(it, 50, "WAIT")
        }
        openInvite()
        assertEquals("2", text("tvYYZCNumber"))
        assertEquals("300", text("tvYQZXFJENumber"))
        assertEquals("150", text("tvKJSSYNumber"))
        assertEquals("50", text("tvJSZSYNumber"))
        // A settlement under review keeps the next one back.
        assertFalse(view("btnSqjs").isEnabled)

        click("tvCopy")
        val clip = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("${LocalApi.server.baseUrl}h5/invite?from=app&code=${u.userCode}&token=${UserCache.getToken()}",
            clip.getItemAt(0).text.toString())
        assertEquals("邀请链接已复制", lastToast())
        // This device has no WeChat to share to.
        click("btnShareFriend")
        assertEquals("请先安装微信客户端", lastToast())
    }

    @Test
    fun aSettlementIsAppliedForAndListedInTheHistory() {
        val u = creator(150)
        val invite = openInvite()
        click("btnSqjs")
        type("etName", "王小明")
        click("rlAccountSettings")
        // The bank picker confirms its first entry straight away, so the bank name field is filled
        // without typing.
        click("btnConfirm") // the bank picker's first bank
        assertEquals("农业银行", text("etBankName"))
        type("etBankNumber", "6222021234567890")
        click("btnNext")
        assertEquals("¥150.0", text("tvMoney"))
        assertEquals("向王小明（0212）打款", text("tvInfo"))
        click("btnSubmit")
        // single() also checks that exactly one application exists for this user.
        val applied = server { balanceApplies.single { it["userId"] == u.id } }
        assertEquals(listOf(150, "WAIT", "王小明", "农业银行", "6222021234567890"),
            listOf("money", "status", "payeeName", "openingBank", "creditCard").map { applied[it] })
        assertEquals("提交成功", text("tvTitle"))
        click("btnConfirm")
        assertTrue(invite.isFinishing)

        // After submitting, the page that opens again shows 0 left to settle and 150 under review,
        // the amount just applied for.
        val again = openInvite()
        assertEquals("0", text("tvKJSSYNumber"))
        assertEquals("150", text("tvJSZSYNumber"))
        click("tvLsjsjl")
        val history = follow(again) as SettlementHistoryActivity
        val row = history.findViewById<RecyclerView>(R.id.mRecyclerView).getChildAt(0)
        assertEquals("¥ 150", row.findViewById<TextView>(R.id.tvAmount).text.toString())
        assertEquals("待审核", row.findViewById<TextView>(R.id.tvStatus).text.toString())
    }

    @Test
    fun settlementNeedsEveryPayeeFieldAndTheBalanceItShowed() {
        val u = creator(150)
        openInvite()
        click("btnSqjs")
        // The checks run in order: the payee name first, then the card number. The bank name here
        // is typed, not picked.
        click("btnNext")
        assertEquals("请输入收款人姓名", lastToast())
        type("etName", "王小明")
        type("etBankName", "招商银行")
        click("btnNext")
        assertEquals("请输入银行卡号", lastToast())
        type("etBankNumber", "6222021234567890")
        click("btnNext")
        // Meanwhile part of the earnings was settled elsewhere: the amount shown is now over the balance.
        server { u.referenceMoney = 100 }
        click("btnSubmit")
        waitFor { lastToast() == "可提现金额不足" }
        assertTrue(server { balanceApplies.none { it["userId"] == u.id } })
        // The submit button can still be found, so the confirm page stays open after the refusal.
        view("btnSubmit")
    }

    @Test
    fun theHistoryLoadsTenAtATime() {
        // Twelve applications of 1 to 12 yuan, PASS for even indexes and REJECT for odd ones. The
        // last one, 12 yuan with index 11, is REJECT and is the row the test expects first.
        creator(0) { repeat(12) { i -> balanceApplies += apply(it, i + 1, if (i % 2 == 0) "PASS" else "REJECT") } }
        val invite = openInvite()
        click("tvLsjsjl")
        val history = follow(invite) as SettlementHistoryActivity
        val list = history.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("¥ 12", (list.getChildAt(0).findViewById<TextView>(R.id.tvAmount)).text.toString())
        assertEquals("审核驳回", (list.getChildAt(0).findViewById<TextView>(R.id.tvStatus)).text.toString())
        // Scrolling far past the end loads the next page, so the two remaining applications follow
        // the first ten.
        list.scrollBy(0, 100_000)
        waitFor { list.adapter!!.itemCount == 12 }
    }
}
