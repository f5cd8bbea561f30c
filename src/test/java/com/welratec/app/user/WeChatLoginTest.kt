/*
 * Tests WeChat login, with the test standing in for the WeChat app. It checks that tapping the
 * icon starts an activity in WeChat's package, then hands a SendAuth.Resp back through
 * weChatAnswers. askWeChat leaves the login screen waiting for that answer, and answer builds a
 * response from the given error code and auth code. A new WeChat user must bind a phone before
 * registering, and the same WeChat code later logs straight in. A missing agreement, a missing
 * WeChat app and each refusal code give their own tips.
 */
package com.welratec.app.user

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welratec.app.LocalApi
import com.welratec.app.Screens.click
import com.welratec.app.Screens.follow
import com.welratec.app.pages.user.LoginActivity
import com.welratec.app.user.Account.WECHAT
import com.welratec.app.user.Account.enterCode
import com.welratec.app.user.Account.installWeChat
import com.welratec.app.user.Account.newMobile
import com.welratec.app.user.Account.next
import com.welratec.app.user.Account.open
import com.welratec.app.user.Account.tip
import com.welratec.app.user.Account.weChatAnswers
import com.welratec.app.utils.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Logging in with WeChat: WeChat, an outside app, is played by the test and answers through WXEntryActivity. */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    @Before
    fun loggedOut() {
        UserCache.clearUserLogin()
        UserCache.setShowPrivacy()
    }

    private fun askWeChat(): LoginActivity {
        val login = open<LoginActivity> { LoginActivity.launch(it) }
        click("cbChecked")
        click("ivWeChat")
        // The started activity must belong to the WECHAT package, showing the app handed control
        // to WeChat.
        assertEquals(WECHAT, shadowOf(login).nextStartedActivity?.component?.packageName)
        return login
    }

    private fun answer(errCode: Int, code: String? = null) = weChatAnswers(SendAuth.Resp().also {
        it.errCode = errCode
        it.code = code
        it.state = "welratec_login"
    })

    @Test
    fun aWeChatUserWithoutAPhoneBindsOneThenGoesOnToRegisterAndLaterStraightToTheMainScreen() {
        installWeChat()
        val login = askWeChat()
        val weChatCode = "wx-${newMobile()}"
        answer(BaseResp.ErrCode.ERR_OK, weChatCode)
        assertEquals("微信登录成功", tip())
        val bind = follow(login)
        val mobile = newMobile()
        click("cbChecked")
        enterCode(mobile)
        click("btnSubmit")
        assertEquals("RegistrationActivity", next(bind))
        // The server user for the bound phone becomes the cached user.
        val user = Account.user(mobile)!!
        assertEquals(user.id.toString(), UserCache.getUserId())
        assertEquals(mobile, UserCache.getPhone())
        val again = askWeChat()
        // Answering with the same code a second time finds the bound account and opens the main
        // screen.
        answer(BaseResp.ErrCode.ERR_OK, weChatCode)
        assertEquals("UserHomeActivity", next(again))
    }

    @Test
    fun weChatMustBeThereAndItsRefusalsAreShown() {
        val login = open<LoginActivity> { LoginActivity.launch(it) }
        click("ivWeChat")
        assertEquals("请先同意用户协议和隐私政策", tip())
        click("cbChecked")
        click("ivWeChat")
        assertEquals("请先安装微信客户端", tip())
        // Before installWeChat the app shows the install tip and starts nothing.
        assertNull(shadowOf(login).nextStartedActivity)
        installWeChat()
        askWeChat()
        answer(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("用户取消微信登录", tip())
        answer(BaseResp.ErrCode.ERR_AUTH_DENIED)
        assertEquals("用户拒绝微信授权", tip())
        answer(BaseResp.ErrCode.ERR_SENT_FAILED)
        // Any other error code is shown with its number appended.
        assertEquals("微信登录失败：错误码：${BaseResp.ErrCode.ERR_SENT_FAILED}", tip())
        // None of the refusals logged the user in.
        assertFalse(UserCache.isLogin())
    }
}
