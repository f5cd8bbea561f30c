/*
 * Drives WebViewActivity under Robolectric against the in-process LocalApi server, whose shared
 * state is read under its own lock to check what the app sent. A test signs in a fresh user
 * through WebPages or stays logged out, opens the web screen, then acts on it as a page would,
 * through the object registered as window.android. It then waits with idle or await for the app's
 * asynchronous work. The login is cleared before each test and the opened screens are closed after
 * it, so no session or receiver carries over.
 */
package com.welratec.app.web

import android.net.Uri
import android.webkit.PermissionRequest
import com.alipay.sdk.app.PayTask
import com.welratec.app.LocalApi
import com.welratec.app.Screens.click
import com.welratec.app.Screens.find
import com.welratec.app.Screens.idle
import com.welratec.app.Screens.text
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.pages.mine.PayResultActivity
import com.welratec.app.utils.AndroidJS
import com.welratec.app.utils.UserCache
import com.welratec.app.web.WebPages.bridge
import com.welratec.app.web.WebPages.follow
import com.welratec.app.web.WebPages.imLogin
import com.welratec.app.web.WebPages.open
import com.welratec.app.web.WebPages.script
import com.welratec.app.web.WebPages.signIn
import com.welratec.app.web.WebPages.toast
import com.welratec.app.Screens.await
import com.welratec.common.AppConst
import com.welratec.server.User
import com.welratec.server.text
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
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The in-app web screen: its page and token, back, the pay round trip, and the invitation dialogs it shows for a page. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    companion object {
        /**
         * Reads LocalApi.server once before the first test, so whatever its first access does
         * happens before any screen is opened.
         */
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    /**
     * A getter, so each use reads LocalApi.server.state afresh; tests lock on this object, as
     * WebPages.signIn does, while they read it.
     */
    private val state get() = LocalApi.server.state

    @Before
    fun loggedOut() {
        UserCache.clearUserLogin()
    }

    @After
    fun closeScreens() = WebPages.closeAll()

    @Test
    fun aPageOfTheMineTabOpensWithTheUsersToken() {
        signIn()
        val home = WebPages.home().get()
        click("btnTabMine")
        click("rlInvitation")
        val web = follow(home) as WebViewActivity
        // The expected page is the WDYY path with from=app and the token signIn saved, resolved
        // against H5_PATH.
        val page = "${AppConst.WDYY}?from=app&token=${UserCache.getToken()}"
        val url = shadowOf(web.binding.webView).lastLoadedUrl
        assertEquals(AppConst.H5_PATH + page, url)
        // what the WebView then fetches: the server's page for that path, asked for with the token
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
        // h5Requests holds the path with its query as the server received it, so a match shows
        // that the token reached the server.
        assertTrue(synchronized(state) { page in state.h5Requests })
        assertTrue(web.binding.webView.settings.javaScriptEnabled)
        assertTrue(shadowOf(web.binding.webView).getJavascriptInterface("android") is AndroidJS)
    }

    @Test
    fun backAndThePagesCloseCallsGoBackInThePageThenCloseTheScreen() {
        signIn()
        val web = open(AppConst.WDYY).get()
        val page = shadowOf(web.binding.webView)
        // the page follows a link, twice
        page.pushEntryToHistory(page.lastLoadedUrl)
        page.pushEntryToHistory(AppConst.H5_PATH + "pages/detail")
        // With history to go back through, back makes the WebView go back instead of finishing the
        // screen.
        web.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, page.goBackInvocations)
        // Another entry gives closeWebView a page to go back to, so it goes back rather than
        // closing.
        page.pushEntryToHistory(AppConst.H5_PATH + "pages/detail")
        bridge(web).closeWebView()
        assertEquals(2, page.goBackInvocations)
        assertFalse(web.isFinishing)
        bridge(web).UIFinish()
        assertTrue(web.isFinishing)
    }

    @Test
    fun aRechargeFromThePageIsPaidAndTheReturningPageIsToldToSubmit() {
        val me = signIn()
        val screen = open(AppConst.WDMX)
        val web = screen.get()
        // recharge opens the app's recharge dialog with the count the page gave; idle(600) lets it
        // appear before its fields are read.
        bridge(web).recharge("2")
        idle(600)
        assertEquals("2", text("etCount"))
        click("btnPay")
        click("llAlipay")
        // Only the next payV2 gets this answer; without it the payment comes back unpaid, as the
        // next test relies on.
        PayTask.setNextResult("9000", "", "")
        click("btnConfirm")
        assertTrue(await { shadowOf(web).peekNextStartedActivity() != null })
        // The server now holds an order for this user of 2 tickets paid by Alipay, matching the
        // count the page passed.
        assertTrue(synchronized(state) { state.payOrders.values.any { it.userId == me.id && it.tickets == 2 && it.payType == "ALIPAY" } })
        // The web screen is paused and stopped as it would be behind the result screen, so
        // restarting it later runs its return path.
        screen.pause().stop()
        val result = follow(web) as PayResultActivity
        assertEquals("+2", text("tvRMB"))
        result.finish()
        screen.restart().start().resume()
        idle()
        // Returning after a paid result makes the app run finallSubmit in the page.
        assertEquals("javascript:finallSubmit()", script(web))
    }

    @Test
    fun anUnpaidRechargeShowsNoResultAndThePageIsNotToldToSubmit() {
        signIn()
        val screen = open(AppConst.WDMX)
        val web = screen.get()
        bridge(web).recharge("1")
        idle(600)
        click("btnPay")
        click("llAlipay")
        // No result was set, so this payment comes back unpaid and the app only shows a toast.
        click("btnConfirm")
        assertTrue(await { toast() == "支付失败" })
        assertNull(shadowOf(web).nextStartedActivity)
        // Resuming with no result screen in between must run no script in the page.
        screen.pause().resume()
        idle()
        assertNull(script(web))
    }

    private fun lily() = synchronized(state) { state.users.values.first() }

    /**
     * The JSON a page passes to goToInvitation: the invitee's id and a cover image on IMG_HOST.
     */
    private fun ask(lily: User) = """{"id":"${lily.id}","coverImageUrl":"${AppConst.IMG_HOST}/a.png"}"""

    @Test
    fun askingToDinnerFromAPageWantsALoginThenFaceVerification() {
        // Opened before signIn, so the invitation finds no login and shows the login reminder.
        val guest = open(AppConst.DPXQ).get()
        bridge(guest).goToInvitation(ask(lily()))
        idle(600)
        assertEquals("登录提醒", text("tvTitle"))
        guest.finish()

        val me = signIn()
        // Signed in but with face verification reset, so the dialog offers verification instead of
        // the invitation.
        synchronized(state) { me.faceAuthenticated = 0 }
        val web = open(AppConst.DPXQ).get()
        bridge(web).goToInvitation(ask(lily()))
        assertTrue(await { find("btnConfirm") != null })
        assertEquals("去认证", text("btnConfirm"))
    }

    @Test
    fun askingToDinnerFromAPageRemindsOnceThenSendsTheChosenGreeting() {
        val me = signIn()
        // Logs the user into chat as the app does after login, which this test needs before a
        // greeting goes out.
        imLogin(me)
        val lily = lily()
        val web = open(AppConst.DPXQ).get()
        bridge(web).goToInvitation(ask(lily))
        assertTrue(await { find("tv_ignore") != null })
        click("tv_ignore")
        click("cv_aa")
        assertTrue(await { toast() == "已邀约，待对方确认" })
        // Choosing cv_aa records one greeting of order type AA to lily, and a behavior event
        // naming her as the other user.
        assertTrue(synchronized(state) { state.greetings.any { it.fromUserId == "${me.id}" && it.toUserId == "${lily.id}" && it.orderType == "AA" } })
        assertTrue(await { synchronized(state) { state.behaviors.any { it.text("pageId") == "PERSDONAL_DETAIL_INVITATION_AA" && it.text("otherId") == "${lily.id}" } } })

        // Clears the first toast so the next await can only match the second invitation's toast.
        ShadowToast.reset()
        bridge(web).goToInvitation(ask(lily))
        assertTrue(await { find("cv_me") != null })
        // The reminder appears only on the first invitation; the second goes straight to the
        // choices.
        assertNull(find("tv_ignore"))
        click("cv_me")
        assertTrue(await { toast() == "已邀约，待对方确认" })
        // Still one greeting from this user to lily, so the second choice adds no greeting record.
        assertEquals(1, synchronized(state) { state.greetings.count { it.fromUserId == "${me.id}" && it.toUserId == "${lily.id}" } })
    }

    @Test
    fun thePublishingPageReportsItsExposureForALoggedInUserOnly() {
        open(AppConst.FBYY)
        idle(600)
        // While logged out, no RELEASE_EDIT event may go out with userId 0.
        assertFalse(synchronized(state) { state.behaviors.any { it.text("pageId") == "RELEASE_EDIT" && it.text("userId") == "0" } })
        val me = signIn()
        open(AppConst.FBYY)
        assertTrue(await { synchronized(state) { state.behaviors.any { it.text("pageId") == "RELEASE_EDIT" && it.text("eventType") == "EXPOSURE" && it.text("userId") == "${me.id}" } } })
    }

    @Test
    fun theCameraIsGrantedToThePageThatAsks() {
        val web = open(AppConst.YJFK).get()
        val answers = mutableListOf<String>()
        // Calls the screen's permission handler directly, as the WebView would for a page asking
        // for the camera; answers records what it chose.
        web.binding.webView.webChromeClient!!.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin() = Uri.parse(AppConst.HOST)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { answers += "grant" }
            override fun deny() { answers += "deny" }
        })
        assertEquals(listOf("grant"), answers)
    }
}
