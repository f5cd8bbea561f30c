/*
 * Drives the purchase flow against the local server. MealRechargeActivity offers fixed counts or
 * an amount of one's own, and the recharge dialog shows the price and takes the payment way. The
 * app's pay call is answered either by the result set on PayTask or by WeChatApp acting as WeChat.
 * The server's pay orders are read under the state lock to check what was bought, and
 * PayScreens.started shows whether a result screen opened. The last test skips the screens and
 * calls refund on the page's JavaScript interface directly.
 */
package com.welratec.app.pay

import com.alipay.sdk.app.PayTask
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.Screens.click
import com.welratec.app.Screens.text
import com.welratec.app.Screens.type
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.pages.mine.MealRechargeActivity
import com.welratec.app.pages.mine.PayResultActivity
import com.welratec.app.pay.PayScreens.clickText
import com.welratec.app.pay.PayScreens.toast
import com.welratec.app.utils.AndroidJS
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.UserCache
import com.welratec.common.AppConst
import com.welratec.server.PayOrder
import com.welratec.server.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Buying meal tickets: MealRechargeActivity, MealPayDialog, WeChat Pay or Alipay, and PayResultActivity. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    private val state = LocalApi.server.state

    @Before
    fun fresh() {
        UserCache.clearUserLogin()
        UserCache.setShowPrivacy()
    }

    private fun openRecharge() = PayScreens.open { MealRechargeActivity.launch(it) }

    private fun payOrdersOf(user: User) = synchronized(state) { state.payOrders.values.filter { it.userId == user.id } }

    @Test
    fun anAlipayPurchaseAnsweredPaidShowsTheResult() {
        val me = PayScreens.login()
        val recharge = openRecharge()
        clickText("3")
        assertEquals("3张", text("tvTicketCount"))
        click("btnRecharge")
        // 3 tickets at ¥100 each.
        assertEquals("¥300", text("tvAmount"))
        assertEquals("3张饭票", text("tvCount"))
        click("llAlipay")
        // Set before confirming, so the pay call made on confirm gets this result.
        PayTask.setNextResult("9000", "{}", "")
        click("btnConfirm")
        val order = payOrdersOf(me).single()
        // The order records the way, the count and the same 300 the dialog showed.
        assertEquals(listOf("ALIPAY", 3, 300), listOf(order.payType, order.tickets, order.amount))
        Screens.follow(recharge) as PayResultActivity
        assertEquals("+3", text("tvRMB"))
        assertEquals("300", text("tvPayMoney"))
        assertEquals("支付宝", text("tvPayType"))
    }

    @Test
    fun anAlipayPurchaseAnsweredUnpaidFails() {
        PayScreens.login()
        val recharge = openRecharge()
        click("btnRecharge")
        click("llAlipay")
        // No PayTask result is set in this test; the app reports failure and starts no result
        // screen.
        click("btnConfirm")
        assertEquals("支付失败", toast())
        assertNull(PayScreens.started(recharge))
    }

    @Test
    fun aWeChatPurchaseAnsweredPaidInWeChatShowsTheResult() {
        val me = PayScreens.login()
        WeChatApp.install()
        val recharge = openRecharge()
        clickText("5")
        click("btnRecharge")
        // No way is tapped, and the order below records WECHAT, the dialog's default.
        click("btnConfirm")
        val request = WeChatApp.received(recharge)
        val order = payOrdersOf(me).single()
        assertEquals(listOf("WECHAT", 5), listOf(order.payType, order.tickets))
        // The prepay id handed to WeChat is the server's order number prefixed with wx; answerPay
        // sends it back in its response.
        assertEquals("wx${order.orderNum}", request.getString("_wxapi_payreq_prepayid"))
        WeChatApp.answerPay(request, paid = true)
        Screens.follow(recharge) as PayResultActivity
        assertEquals("+5", text("tvRMB"))
        assertEquals("微信支付", text("tvPayType"))
    }

    @Test
    fun aWeChatPurchaseCancelledInWeChatOrWithoutWeChatEndsUnpaid() {
        val me = PayScreens.login()
        val recharge = openRecharge()
        click("btnRecharge")
        click("btnConfirm")
        // Without WeChat, the app stops before any pay order is made on the server.
        assertEquals("请安装微信", toast())
        assertTrue(payOrdersOf(me).isEmpty())

        WeChatApp.install()
        click("btnRecharge")
        click("btnConfirm")
        // The same screen, now with WeChat installed; a cancel from WeChat ends in a toast and no
        // result screen.
        WeChatApp.answerPay(WeChatApp.received(recharge), paid = false)
        assertEquals("支付已取消", toast())
        assertNull(PayScreens.started(recharge))
    }

    @Test
    fun anAmountOfOwnChoiceIsBoughtByTheTicket() {
        PayScreens.login()
        openRecharge()
        clickText("输入金额")
        // An empty count is refused before the dialog opens.
        click("btnPay")
        assertEquals("购买数量不能小于1张", toast())
        type("etCount", "7")
        // The amount follows the typed count at once: 7 × 100.
        assertEquals("700", text("tvAmount"))
        click("btnPay")
        assertEquals("¥700", text("tvAmount"))
        assertEquals("7张饭票", text("tvCount"))
    }

    @Test
    fun theAgreementLinksOpenTheirAgreements() {
        PayScreens.login()
        val recharge = openRecharge()
        PayScreens.clickLink("tvRechargeTip", "购买协议")
        val agreement = Screens.follow(recharge) as ServiceActivity
        assertTrue(shadowOf(agreement.binding.webView).lastLoadDataWithBaseURL.data.contains("购买协议全文"))
        PayScreens.clickLink("tvRechargeTip", "购买安全提示")
        // The second follow returns the screen started by the second link.
        val tips = Screens.follow(recharge) as ServiceActivity
        assertTrue(shadowOf(tips.binding.webView).lastLoadDataWithBaseURL.data.contains("购买安全提示全文"))
    }

    @Test
    fun aPaidOrderIsRefundedOnceFromTheTicketsPage() {
        val me = PayScreens.login()
        val orderNum = synchronized(state) {
            val id = state.nextId()
            // A 3-ticket Alipay order made directly in server state and keyed by its order number,
            // R followed by the id.
            PayOrder(id, "R$id", me.id, "ALIPAY", 3, 300).also { state.payOrders[it.orderNum] = it }.orderNum
        }
        state.confirmPayment(orderNum)
        val page = PayScreens.open { WebViewActivity.launch(it, PathBuilder().path(AppConst.WDMX).build()) } as WebViewActivity
        // The page exposes AndroidJS to its JavaScript under the name android; the test calls
        // refund on it as the page would.
        val js = shadowOf(page.binding.webView).getJavascriptInterface("android") as AndroidJS
        js.refund(orderNum)
        // idle lets the refund's answer be handled before the toast is read.
        Screens.idle()
        assertEquals("申请退款成功", toast())
        assertEquals(listOf("REFUNDED", 0), listOf(state.payOrders.getValue(orderNum).status, me.tickets))
        // A second refund of the same order is refused with a toast of its own.
        js.refund(orderNum)
        Screens.idle()
        assertEquals("订单未支付或已退款", toast())
    }
}
