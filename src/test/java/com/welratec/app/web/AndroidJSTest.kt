/*
 * Calls the WebView bridge object directly, as the page's JavaScript would, and checks what the
 * app does in answer. Outcomes include screens started, stored state, scripts sent back to the
 * page and messages sent through the chat SDK. Each test opens a page through WebPages.open and
 * gets its bridge with bridge. Results are read through Robolectric shadows, the fake server's
 * state and the WebPages helpers script and toast. Work that finishes later is waited for with
 * idle or await. Tests start logged out unless they call signIn, and closeAll runs after each
 * test.
 */
package com.welratec.app.web

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.welratec.app.LocalApi
import com.welratec.app.Screens.click
import com.welratec.app.Screens.idle
import com.welratec.app.Screens.find
import com.welratec.app.Screens.view
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.pages.home.ExploreFragment
import com.welratec.app.pages.home.HomeFragment
import com.welratec.app.pages.home.InvitationActivity
import com.welratec.app.pages.mine.MealRechargeActivity
import com.welratec.app.pages.mine.PersonaInfoActivity
import com.welratec.app.pages.user.LoginActivity
import com.welratec.app.utils.UserCache
import com.welratec.app.web.WebPages.bridge
import com.welratec.app.web.WebPages.follow
import com.welratec.app.web.WebPages.home
import com.welratec.app.web.WebPages.imLogin
import com.welratec.app.web.WebPages.open
import com.welratec.app.web.WebPages.script
import com.welratec.app.web.WebPages.signIn
import com.welratec.app.web.WebPages.toast
import com.welratec.app.Screens.await
import com.welratec.common.AppConst
import com.welratec.server.PayOrder
import com.welratec.server.User
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** What each call of the page's bridge (window.android) does in the app. */
@RunWith(RobolectricTestRunner::class)
class AndroidJSTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    /**
     * Read through LocalApi.server at each use; code that changes it holds its lock, as paidOrder
     * does.
     */
    private val state get() = LocalApi.server.state
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun loggedOut() {
        UserCache.clearUserLogin()
    }

    @After
    fun closeScreens() = WebPages.closeAll()

    /**
     * Class name of the last activity the given screen started, for comparing with the expected
     * screen class.
     */
    private fun next(from: Activity): String = shadowOf(from).nextStartedActivity.component!!.className

    @Test
    fun pagesOpenAnotherPageTheProfileAndTheTicketShop() {
        signIn()
        // get() gives the activity from what open returns.
        val web = open(AppConst.WDYY).get()
        val js = bridge(web)
        js.openNewPages(AppConst.H5_PATH + "pages/other")
        val next = follow(web) as WebViewActivity
        // An H5 path opens another WebViewActivity that loads that URL.
        assertEquals(AppConst.H5_PATH + "pages/other", shadowOf(next.binding.webView).lastLoadedUrl)
        // Named pages map to native screens: authentication and fillUserAuth to
        // PersonaInfoActivity, renewPage and toPayPage to MealRechargeActivity.
        js.openNewPages("authentication")
        assertEquals(PersonaInfoActivity::class.java.name, next(web))
        js.fillUserAuth()
        assertEquals(PersonaInfoActivity::class.java.name, next(web))
        js.openNewPages("renewPage")
        assertEquals(MealRechargeActivity::class.java.name, next(web))
        js.toPayPage()
        assertEquals(MealRechargeActivity::class.java.name, next(web))
    }

    @Test
    fun anAgreementOpensWithItsText() {
        val web = open(AppConst.WDYY).get()
        bridge(web).openAgreement("PRIVACY_POLICY")
        val agreement = follow(web) as ServiceActivity
        val shown = shadowOf(agreement.binding.webView).lastLoadDataWithBaseURL
        // If the policy body is missing, the assertion message prints the loaded text.
        assertTrue(shown.data, shown.data.contains("隐私协议全文"))
    }

    @Test
    fun goToLoginLogsOutAndOpensTheLoginScreen() {
        signIn()
        val web = open(AppConst.WDYY).get()
        bridge(web).goToLogin()
        // idle lets posted work run before the login state is checked.
        idle()
        assertFalse(UserCache.isLogin())
        assertEquals(LoginActivity::class.java.name, next(web))
    }

    /**
     * Builds a paid order straight in server state and stores it under its order number so refund
     * can find it. For 2 tickets the amount is 200, the order number is '2' followed by a fresh
     * id, and the user's tickets rise by 2.
     */
    private fun paidOrder(user: User, tickets: Int) = synchronized(state) {
        PayOrder(state.nextId(), "2${state.nextId()}", user.id, "ALIPAY", tickets, tickets * 100).also {
            it.status = "PAID"
            user.tickets += tickets
            state.payOrders[it.orderNum] = it
        }
    }

    @Test
    fun aRefundReturnsTheTicketsOrSaysWhyNot() {
        val me = signIn()
        val order = paidOrder(me, 2)
        val web = open(AppConst.WDMX).get()
        bridge(web).refund(order.orderNum)
        // The refund answer arrives later, so await waits for the toast.
        assertTrue(await { toast() == "申请退款成功" })
        assertEquals("REFUNDED", order.status)
        // The refund takes back the 2 tickets paidOrder added.
        assertEquals(0, me.tickets)
        bridge(web).refund(order.orderNum)
        // A second refund of the same order is refused.
        assertTrue(await { toast() == "订单未支付或已退款" })
    }

    @Test
    fun goExploreAndGoHomeBringTheMainScreenBackOnTheExploreTab() {
        signIn()
        val main = home()
        click("btnTabMine")
        // Moving to tab 3 first lets the test see the switch back to tab 0.
        assertEquals(3, main.get().binding.mainContainer.currentItem)
        val web = open(AppConst.WDYY).get()
        bridge(web).goExplore()
        // The intent the page started is handed to the running main screen as a new intent,
        // instead of starting a second one.
        main.newIntent(shadowOf(web).nextStartedActivity)
        idle()
        assertEquals(0, main.get().binding.mainContainer.currentItem)
        // The home fragment must also be resumed, not only the pager moved.
        assertTrue(main.get().supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed })
        click("btnTabMine")
        // goHome with an empty JSON object has the same effect.
        bridge(web).goHome("{}")
        main.newIntent(shadowOf(web).nextStartedActivity)
        idle()
        assertEquals(0, main.get().binding.mainContainer.currentItem)
    }

    /**
     * first() throws if the main screen holds no HomeFragment.
     */
    private fun homeFragment(main: UserHomeActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()

    @Test
    fun aLocationChosenInThePageMovesTheHomeScreenThere() {
        signIn()
        val main = home().get()
        // Tapping the title opens the location page.
        click("llTitle")
        val web = follow(main) as WebViewActivity
        assertTrue(shadowOf(web.binding.webView).lastLoadedUrl.startsWith(AppConst.H5_PATH + AppConst.DW))
        // The page first shows a location-permission dialog; await waits for its title.
        assertTrue(await { (find("tvTitle") as? TextView)?.text == "定位权限" })
        // changeAppGeolocation answers true and stores the city, which the home screen later
        // shows.
        assertEquals(true, bridge(web).changeAppGeolocation("""{"latitude":"39.90","longitude":"116.40","city":"北京"}"""))
        assertEquals("北京", UserCache.getLocation()?.city)
        assertTrue(await { homeFragment(main).binding.tvLocationName.text.toString() == "北京" })

        // webFinshed with webpage map ends the page with RESULT_OK, and the new city then reaches
        // the home screen.
        bridge(web).webFinshed("""{"webpage":"map","latitude":"31.23","longitude":"121.47","city":"上海"}""")
        assertTrue(web.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        assertTrue(await { homeFragment(main).binding.tvLocationName.text.toString() == "上海" })
    }

    @Test
    fun theFilterPagesChoiceReachesExplore() {
        signIn()
        val main = home().get()
        click("ivShaiXuan")
        // The request intent is peeked, not removed, so follow can still take it and receiveResult
        // can match it to the request.
        val asked = shadowOf(main).peekNextStartedActivityForResult().intent
        val web = follow(main) as WebViewActivity
        assertTrue(shadowOf(web.binding.webView).lastLoadedUrl.startsWith(AppConst.H5_PATH + AppConst.SX))
        bridge(web).userFilterParams("""{"sex":"FEMALE","minAge":"20","maxAge":"30"}""")
        assertTrue(web.isFinishing)
        // The page's result is fed back by hand, since Robolectric does not deliver it on its own.
        shadowOf(main).receiveResult(asked, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        idle()
        val explore = homeFragment(main).childFragmentManager.fragments.filterIsInstance<ExploreFragment>().first()
        // Explore, inside the home fragment, now filters by the chosen sex and age.
        assertEquals("FEMALE", explore.params.sex)
        assertEquals("30", explore.params.maxAge)
    }

    @Test
    fun aPhoneNumberOpensTheDialerAndCoordinatesOpenAMap() {
        val web = open(AppConst.DPXQ).get()
        bridge(web).callPhone("02112345678")
        val dial = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number is put into a tel: URI for the dialer, not called directly.
        assertEquals("tel:02112345678", dial.dataString)
        bridge(web).openMap("""{"longitude":"121.47","latitude":"31.23"}""")
        val map = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The map intent's data carries latitude first, 31.23,121.47, although the JSON gives
        // longitude first.
        assertTrue(map.dataString, map.dataString!!.contains("31.23,121.47"))
    }

    @Test
    fun aShareGoesToWeChatWithTheRestaurantsPage() {
        // Registers a package named com.tencent.mm, so the app finds WeChat installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val web = open(AppConst.DPXQ).get()
        bridge(web).shareWXWebpage("""{"id":"7","shareType":"restaurant","type":"wechat","title":"外滩小馆","description":"一起吃饭"}""")
        // The share may start from the application context or from the page, so both are checked.
        val share = shadowOf(app).nextStartedActivity ?: shadowOf(web).nextStartedActivity
        assertEquals("com.tencent.mm", share.component?.packageName)
        val extras = share.extras!!
        // All extras are flattened into one string, which is searched for the page path built from
        // the id and for the title.
        val all = extras.keySet().joinToString { "$it=${extras.get(it)}" }
        assertTrue(all, all.contains("h5/restaurant-detail?from=app&id=7&type=h5"))
        assertTrue(all, all.contains("外滩小馆"))
    }

    /** Taps the wheel [rows] rows below its selected one, as a finger would. */
    private fun tapWheel(wheel: View, rows: Int) {
        // With height 200 px, density 2 and rows 1: y = 100 + 1 × 40 × 2 = 180.
        val y = wheel.height / 2f + rows * 40 * wheel.resources.displayMetrics.density
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A down and an up at the same point form a tap.
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, wheel.width / 2f, y, 0))
        }
        idle(50)
    }

    @Test
    fun theDatePickerHandsTheChosenDateBackToThePage() {
        val web = open(AppConst.FBYY).get()
        idle(600) // the bridge ignores a picker asked for within 500 ms of the last one
        thread { bridge(web).showDatePicker("""{"min":"2024-01-01","current":"2024-05-20","max":"2024-12-31"}""") }.join() // as the WebView calls it
        idle()
        click("btnConfirm")
        // Confirming at once sends back the current date unchanged.
        assertEquals("javascript:changeDate(\"2024-05-20\")", script(web))
        bridge(web).showDatePicker("""{"min":"2024-01-01","current":"2024-05-20","max":"2024-12-31"}""")
        idle()
        // Moving the date picker's child 2 down one row turns 2024-05-20 into 2024-05-21.
        tapWheel((view("datePicker") as ViewGroup).getChildAt(2), 1)
        click("btnConfirm")
        assertEquals("javascript:changeDate(\"2024-05-21\")", script(web))
    }

    @Test
    fun theOptionPickerHandsTheChosenIndexBackToThePage() {
        val web = open(AppConst.FBYY).get()
        idle(600) // the bridge ignores a picker asked for within 500 ms of the last one
        val options = """{"columns":[{"text":"本科","value":"1"},{"text":"硕士","value":"2"},{"text":"博士","value":"3"}],"selectedIndex":1}"""
        thread { bridge(web).showTextPicker(options) }.join() // as the WebView calls it
        idle()
        click("btnConfirm")
        // Confirming at once returns selectedIndex 1; one row down on the single wheel then gives
        // 2.
        assertEquals("javascript:changeIndex(1)", script(web))
        bridge(web).showTextPicker(options)
        idle()
        tapWheel((view("selectOptions") as ViewGroup).getChildAt(0), 1)
        click("btnConfirm")
        assertEquals("javascript:changeIndex(2)", script(web))
    }

    @Test
    fun thePageGetsTheAppsParameters() {
        val me = signIn()
        val web = open(AppConst.FBYY).get()
        // The answer comes back as a getParams call whose argument is a JSON object.
        bridge(web).getAppParams("")
        idle()
        val call = script(web)!!
        assertTrue(call, call.startsWith("javascript:getParams({"))
        // Strips the call wrapper, leaving the JSON for the checks.
        val params = JSONObject(call.removePrefix("javascript:getParams(").removeSuffix(")"))
        assertEquals(me.id.toString(), params.getString("userId"))
        assertEquals("ANDROID", params.getString("source"))
    }

    /**
     * The tests below expect type 2 to open an invitation and type 1 to send a chat card;
     * orderType AA selects the AA option.
     */
    private fun shopJson(type: Int, me: User, friend: User) = """{"obj":{"type":$type,
        "baseFriend":{"fromUserId":"${me.id}","toUserId":"${friend.id}","orderType":"AA"},
        "shopInfo":{"id":1,"name":"外滩小馆","price":3,"verticalImagePath":"${AppConst.IMG_HOST}/1.png","address":"中山东一路1号","shopTimeList":[]}}}"""

    @Test
    fun aRestaurantSentFromThePageStartsAnInvitationAndAnotherCanBePickedInThePage() {
        val me = signIn()
        // Any existing server user serves as the friend.
        val lily = synchronized(state) { state.users.values.first() }
        val web = open(AppConst.RESTAURANT_DETAIL).get()
        bridge(web).imShopInfoSend(shopJson(2, me, lily))
        assertTrue(web.isFinishing)
        val invitation = follow(web) as InvitationActivity
        // The page closes and the invitation opens with the restaurant and the AA option filled
        // in.
        assertEquals("外滩小馆", invitation.binding.itemRestaurant.value)
        assertTrue(invitation.binding.radioAA.isChecked)

        click("itemRestaurant")
        val picker = follow(invitation) as WebViewActivity
        // Tapping the restaurant row opens the page for choosing a restaurant.
        assertTrue(shadowOf(picker.binding.webView).lastLoadedUrl.startsWith(AppConst.H5_PATH + "restaurant?"))
        // The chosen restaurant comes back through shopInfoBack and replaces the one on the
        // invitation.
        bridge(picker).shopInfoBack("""{"name":"静安意式厨房","id":2,"price":4,"coverImgUrl":"","address":"南京西路2号","shopTimeList":[]}""")
        assertTrue(await { invitation.binding.itemRestaurant.value == "静安意式厨房" })
    }

    @Test
    fun aRestaurantCardIsSentToTheFriendInChat() {
        val me = signIn()
        val lily = synchronized(state) { state.users.values.first() }
        imLogin(me)
        val web = open(AppConst.RESTAURANT_DETAIL).get()
        bridge(web).imShopInfoSend(shopJson(1, me, lily))
        idle()
        assertTrue(web.isFinishing)
        var sent: List<V2TIMMessage> = emptyList()
        // Reads back the chat history with USER_<id> through the SDK. The callback runs after
        // idle, and on error sent stays empty so the assertion fails.
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { userID = "USER_${lily.id}"; count = 10 },
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) { sent = t }
                override fun onError(code: Int, desc: String?) {}
            })
        idle()
        // The card is a custom element whose data bytes contain the restaurant name.
        assertTrue(sent.any { String(it.customElem.data).contains("外滩小馆") })

        bridge(web).goToChatDetailPage("USER_${lily.id}")
        val chat = shadowOf(app).nextStartedActivity
        // goToChatDetailPage passes the chat id through the chatId extra.
        assertEquals("USER_${lily.id}", chat.getStringExtra("chatId"))
    }

    @Test
    fun aConfirmedOrderClosesThePage() {
        val web = open(AppConst.WDYY).get()
        // tellBtnEnter closes the page.
        bridge(web).tellBtnEnter("{}")
        assertTrue(web.isFinishing)
    }
}
