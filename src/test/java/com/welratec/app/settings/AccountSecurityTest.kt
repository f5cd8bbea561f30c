/*
 * Drives the account security screen the way a user reaches it, through the settings screen, and
 * checks both the screens and the local server's state. Each test first calls signedIn, which
 * writes a registered user to LocalApi.server.state and saves that user's token in UserCache, and
 * only then opens the screens. The tests read the same shared state directly to fetch the SMS
 * codes the app asked for and to check users and bindings. WeChat is played by the WeChat helper
 * object, which has to be installed before the row is tapped and then answers the request the app
 * sent. A later signedIn in the same test replaces the logged-in account, and the screens opened
 * after it show that user.
 */
package com.welratec.app.settings

import android.content.Intent
import android.widget.EditText
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.welratec.app.LocalApi
import com.welratec.app.Screens.click
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.idle
import com.welratec.app.Screens.text
import com.welratec.app.Screens.type
import com.welratec.app.Screens.view
import com.welratec.app.pages.mine.AccountCancellationActivity
import com.welratec.app.pages.mine.AccountSecurityActivity
import com.welratec.app.pages.mine.SettingsActivity
import com.welratec.app.pages.mine.TongCancellationActivity
import com.welratec.app.pages.user.BindPhoneActivity
import com.welratec.app.pages.user.ForgetPasswordActivity
import com.welratec.app.pages.user.LoginActivity
import com.welratec.app.pages.user.ResetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Account security, reached from the settings screen: WeChat, phone and password rows, and cancelling the account. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityTest {

    /**
     * Reading LocalApi.server is all this hook does; it makes whatever the first access does
     * happen once, before any test in the class.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    /** Each test is a new process: utilcode's cached application must be this one. */
    @Before
    fun freshProcess() = Utils.init(RuntimeEnvironment.getApplication())

    /**
     * This is a getter, so each use reads LocalApi.server.state again instead of keeping the first
     * one.
     */
    private val state get() = LocalApi.server.state

    /** Settings, then its account security row, as the user gets there. */
    private fun accountSecurity(): AccountSecurityActivity {
        val app = RuntimeEnvironment.getApplication()
        // setup() takes the activity through create, start and resume, and idle lets its pending
        // work finish before the row is tapped.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()
        idle()
        click("btnAccountSettings")
        return follow(settings) as AccountSecurityActivity
    }

    @Test
    fun bindWeChatThenUnbindIt() {
        // The user must be signed in before the screens open, because signedIn saves the token in
        // UserCache that the screens then use.
        val user = signedIn()
        // The package is installed before the tap, so the row finds WeChat on the device and sends
        // it a request.
        WeChat.install()
        val security = accountSecurity()
        assertEquals("未绑定", text("tvWeChat"))
        click("tvWeChat")
        // request reads the SendAuth.Req back from the extras of the intent the screen started,
        // and checks that the intent went to WeChat's package.
        assertEquals("snsapi_userinfo", WeChat.request(security).scope)
        // The assertion below expects the stored id to be the answered code with a wx- prefix,
        // which is how the local server records it.
        WeChat.answer(BaseResp.ErrCode.ERR_OK, "auth-code-1")
        assertEquals("wx-auth-code-1", user.wechatId)
        assertEquals("已绑定", text("tvWeChat"))

        // Tapping a bound row asks first; only btnConfirm clears user.wechatId.
        click("tvWeChat")
        click("btnConfirm")
        assertNull(user.wechatId)
        assertEquals("未绑定", text("tvWeChat"))
        // Unbound, the row offers binding again.
        click("tvWeChat")
        assertEquals("snsapi_userinfo", WeChat.request(security).scope)
    }

    @Test
    fun weChatRowChecks() {
        // Without WeChat on the device nothing is asked of it.
        signedIn()
        val security = accountSecurity()
        click("tvWeChat")
        assertEquals("请先安装微信客户端", toast())
        // started takes the next intent from the activity or from the application, so null means
        // nothing at all was started.
        assertNull(started(security))

        // The user turns WeChat's request down: nothing is bound.
        WeChat.install()
        // The installed package stays installed for the rest of the test; this new signedIn
        // replaces the logged-in account with a fresh one.
        val user = signedIn()
        accountSecurity()
        click("tvWeChat")
        WeChat.answer(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("用户取消微信授权", toast())
        assertNull(user.wechatId)

        // WeChat is the only way into an account without a mobile: it stays, and binding a phone is offered.
        val weChatOnly = signedIn(withMobile = false).apply { wechatId = "wx-only" }
        val own = accountSecurity()
        assertEquals("未绑定", text("tvPhone"))
        click("tvWeChat")
        click("btnConfirm")
        // The confirmation does not unbind this account's WeChat, and the screen it starts instead
        // is the phone binding one.
        assertEquals("wx-only", weChatOnly.wechatId)
        val bind = follow(own) as BindPhoneActivity
        assertEquals("绑定手机号", bind.intent.getStringExtra("title"))
    }

    @Test
    fun changeThePasswordWithAnSmsCode() {
        val user = signedIn(password = "old123")
        val security = accountSecurity()
        click("rlModifyPassword")
        val forget = follow(security) as ForgetPasswordActivity
        assertEquals("修改密码", text("tvTitle1"))
        // The phone field is filled from the account and disabled, so only the logged-in user's
        // mobile can receive the code.
        assertEquals(user.mobile, text("etPhone"))
        assertFalse(view("etPhone").isEnabled)
        click("btnGetCode")
        // getValue throws if the server holds no code for this mobile, so the test fails here when
        // btnGetCode never reached the server.
        type("etCode", state.smsCodes.getValue(user.mobile!!))
        click("btnNext")
        assertTrue(follow(forget) is ResetPasswordActivity)
        type("etPassword1", "new456")
        type("etPassword2", "new456")
        click("btnSubmit")
        assertEquals("密码设置成功", toast())
        assertEquals("new456", user.password)
    }

    @Test
    fun withoutAMobileThePhoneAndPasswordRowsAskToBindOne() {
        signedIn(withMobile = false)
        val security = accountSecurity()
        // Without a mobile this row opens a dialog instead of ForgetPasswordActivity, and its
        // confirm button leads to phone binding.
        click("rlModifyPassword")
        assertEquals("请先绑定手机号", text("tvTitle"))
        click("btnConfirm")
        assertEquals("绑定手机号", (follow(security) as BindPhoneActivity).intent.getStringExtra("title"))

        val user = signedIn()
        val withMobile = accountSecurity()
        click("tvPhone")
        val change = follow(withMobile) as BindPhoneActivity
        // With a mobile the phone row opens the change flow instead, passing a different title and
        // the current mobile as extras.
        assertEquals("温馨提示", change.intent.getStringExtra("title"))
        assertEquals(user.mobile, change.intent.getStringExtra("mobile"))
    }

    @Test
    fun cancelTheAccountThenItsLoginFails() {
        val user = signedIn(password = "abc123")
        val security = accountSecurity()
        click("rlAccountCancellation")
        val cancellation = follow(security) as AccountCancellationActivity
        assertEquals(user.mobile, text("tvResiding1"))
        click("btnGetCode")
        assertEquals("发送成功", toast())
        type("etCode", state.smsCodes.getValue(user.mobile!!))
        type("etRemark", "不再使用这个账号")
        click("btnDestroyAccount")
        val confirm = follow(cancellation) as TongCancellationActivity
        click("btnTongAccount")
        click("btnConfirm")
        // The server removes the user entirely, so the password login below has no account to
        // match.
        assertFalse(state.users.containsKey(user.id))
        assertEquals("账号已成功注销", toast())

        val login = follow(confirm) as LoginActivity
        // The checkbox is ticked before switching to password login; the screen has to stay open
        // after the login is refused.
        click("cbChecked")
        click("tvSwitchLogin")
        type("etPhone", user.mobile!!)
        type("etPassword", "abc123")
        click("btnLogin")
        assertEquals("账号或密码错误", toast())
        assertTrue(!login.isFinishing)
    }

    @Test
    fun cancellationChecksTheReasonTheCodeAndTheServerAnswer() {
        val user = signedIn()
        val security = accountSecurity()
        click("rlAccountCancellation")
        val cancellation = follow(security)
        click("btnDestroyAccount")
        assertEquals("请输入注销原因", toast())
        type("etRemark", "不用")
        click("btnDestroyAccount")
        assertEquals("注销原因不能少于4个字", toast())
        type("etRemark", "不再使用这个账号")
        click("btnDestroyAccount")
        assertEquals("请输入验证码", toast())
        // Every check here happens on the screen itself, so no request is sent and no next screen
        // is started.
        assertNull(started(cancellation))

        // A wrong code passes the screen; the server refuses it, and the account stays.
        click("btnGetCode")
        val code = state.smsCodes.getValue(user.mobile!!)
        // The code is always different from the one sent, for example 111111 when the server sent
        // 000000.
        type("etCode", if (code == "000000") "111111" else "000000")
        click("btnDestroyAccount")
        val confirm = follow(cancellation)
        click("btnTongAccount")
        click("btnConfirm")
        assertEquals("验证码错误", toast())
        assertTrue(state.users.containsKey(user.id))
        // The server's refusal keeps the user in state.users and starts nothing after the
        // confirmation.
        assertNull(started(confirm))
    }
}
