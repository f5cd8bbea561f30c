/*
 * Drives the login screen under Robolectric against a local fake server, checking SMS-code and
 * password login, the screens each path leads to, and the agreement pages. Each test opens
 * LoginActivity through open and acts on views by their id names with click and type. It then
 * reads back the tip shown, the screen started next and the server's user records through the
 * Account helpers. The companion touches LocalApi.server before the class runs. Each test starts
 * with the cached login cleared, so no test inherits another's session.
 */
package com.welratec.app.user

import android.text.method.HideReturnsTransformationMethod
import android.widget.EditText
import com.welratec.app.LocalApi
import com.welratec.app.Screens.click
import com.welratec.app.Screens.find
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.text
import com.welratec.app.Screens.type
import com.welratec.app.Screens.view
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.pages.user.LoginActivity
import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.user.Account.code
import com.welratec.app.user.Account.enterCode
import com.welratec.app.user.Account.newMobile
import com.welratec.app.user.Account.next
import com.welratec.app.user.Account.open
import com.welratec.app.user.Account.registered
import com.welratec.app.user.Account.tip
import com.welratec.app.user.Account.user
import com.welratec.app.utils.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Logging in on the login screen with an SMS code or a password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            // Only reads the property, so whatever its first access sets up happens before any
            // test in the class.
            LocalApi.server
        }
    }

    @Before
    fun loggedOut() {
        // Runs before every test, so checks on isLogin and getPhone reflect only what the current
        // test did.
        UserCache.clearUserLogin()
        UserCache.setShowPrivacy()
    }

    /**
     * Every test enters here; the returned activity is what next and follow inspect for the screen
     * it started.
     */
    private fun login(): LoginActivity = open { LoginActivity.launch(it) }

    @Test
    fun aNewUserLogsInWithAnSmsCodeSetsAPasswordAndGoesOnToRegister() {
        val mobile = newMobile()
        val login = login()
        // The agreement box must be ticked first; without it the code and login buttons show the
        // agreement tip instead.
        click("cbChecked")
        enterCode(mobile)
        click("btnLogin")
        assertTrue(UserCache.isLogin())
        assertEquals(mobile, UserCache.getPhone())
        // A new user is sent on to set a password; follow returns that screen so the last check
        // can see where it leads.
        val settings = follow(login)
        type("etPassword1", "abc123")
        type("etPassword2", "abc123")
        click("btnNext")
        assertEquals("密码设置成功", tip())
        // Read from the server's user record, so this proves the password reached the server and
        // not just the form.
        assertEquals("abc123", user(mobile)!!.password)
        assertEquals("RegistrationActivity", next(settings))
    }

    @Test
    fun aRegisteredUserLogsInWithAnSmsCodeToTheMainScreen() {
        val mobile = registered().mobile!!
        val login = login()
        click("cbChecked")
        click("llAreaCode")
        // Row 1 of the area-code wheel is expected to be +852, as the next assertion checks.
        Account.tapWheelRow(1)
        click("btnConfirm")
        assertEquals("+852", text("tvAreaCode"))
        enterCode(mobile)
        // Once a code is sent, the code button shows a countdown label ending in 's后重发'.
        assertTrue(text("btnGetCode").endsWith("s后重发"))
        click("btnLogin")
        assertEquals("登录成功", tip())
        assertEquals("UserHomeActivity", next(login))
        // The login screen closes itself, so going back does not return to it.
        assertTrue(login.isFinishing)
    }

    @Test
    fun smsLoginNeedsTheAgreementAPhoneAndTheCodeTheServerSent() {
        val mobile = newMobile()
        val login = login()
        type("etPhone", mobile)
        click("btnGetCode")
        assertEquals("请先同意用户协议和隐私政策", tip())
        // Without the agreement no code was issued for this number.
        assertNull(code(mobile))
        click("cbChecked")
        // Clearing the phone and asking again gives the missing-phone tip.
        type("etPhone", "")
        click("btnGetCode")
        assertEquals("请输入手机号", tip())
        enterCode(mobile)
        val sent = code(mobile)
        click("btnGetCode")
        // A second tap during the countdown leaves the stored code unchanged.
        assertEquals("a second code waits for the countdown", sent, code(mobile))
        type("etCode", "")
        click("btnLogin")
        assertEquals("请输入验证码", tip())
        // Picks a code that can never equal the sent one: a sent '000000' gets '111111', and any
        // other sent code gets '000000'.
        type("etCode", if (sent == "000000") "111111" else "000000")
        click("btnLogin")
        assertEquals("验证码错误", tip())
        assertFalse(UserCache.isLogin())
        // This click unticks the box again, so even the right code is refused with the agreement
        // tip and no screen is started.
        click("cbChecked")
        type("etCode", sent!!)
        click("btnLogin")
        assertEquals("请先同意用户协议和隐私政策", tip())
        assertNull(next(login))
    }

    @Test
    fun aRegisteredUserLogsInWithAPassword() {
        val mobile = registered(password = "abc123").mobile!!
        val login = login()
        click("cbChecked")
        click("tvSwitchLogin")
        // find returns null because password mode has no code field.
        assertNull(find("etCode"))
        view("tvForgetPassword")
        type("etPhone", mobile)
        click("btnLogin")
        assertEquals("请输入密码", tip())
        type("etPassword", "abc124")
        click("btnLogin")
        // abc124 differs from the stored abc123 in one character, which gives the
        // wrong-credentials tip.
        assertEquals("账号或密码错误", tip())
        click("ivEye")
        // The eye toggle shows the password as plain text, which HideReturnsTransformationMethod
        // does.
        assertTrue((view("etPassword") as EditText).transformationMethod is HideReturnsTransformationMethod)
        type("etPassword", "abc123")
        click("btnLogin")
        assertEquals("登录成功", tip())
        assertEquals("UserHomeActivity", next(login))
    }

    @Test
    fun aUserStillRegisteringGoesFromPasswordLoginToBindThePhoneThenToRegister() {
        val mobile = newMobile()
        // Builds the user straight in the shared server state under its lock, with only a password
        // set.
        synchronized(Account.state) { Account.state.newUser(mobile).password = "abc123" }
        val login = login()
        click("cbChecked")
        click("tvSwitchLogin")
        type("etPhone", mobile)
        type("etPassword", "abc123")
        click("btnLogin")
        // Password login for this user leads to the phone-binding screen instead of home.
        val bind = follow(login)
        click("btnSubmit")
        assertEquals("请先同意用户协议和隐私政策", tip())
        click("cbChecked")
        enterCode(mobile)
        click("btnSubmit")
        assertEquals("RegistrationActivity", next(bind))
        // The bound account's server id becomes the cached user id.
        assertEquals(user(mobile)!!.id.toString(), UserCache.getUserId())
    }

    @Test
    fun theAgreementLinksShowTheTextsTheServerHolds() {
        val login = login()
        // Each agreement link opens a ServiceActivity whose WebView text comes from the server.
        Account.tapLink("tvAgreement", "《用户协议》")
        val agreement = follow(login) as ServiceActivity
        assertEquals("用户协议", text("tvTitle"))
        // lastLoadDataWithBaseURL is the content the Robolectric shadow recorded as loaded, so the
        // agreement body is checked without rendering.
        assertTrue(shadowOf(agreement.binding.webView).lastLoadDataWithBaseURL.data.contains("用户协议全文"))
        Account.tapLink("tvAgreement", "《隐私政策》")
        val privacy = follow(login) as ServiceActivity
        assertTrue(shadowOf(privacy.binding.webView).lastLoadDataWithBaseURL.data.contains("隐私协议全文"))
        // an enum entry whose value is another entry's name
        val notice = open<ServiceActivity> { ServiceActivity.launch(it, AgreementTypeEnums.PUBLISH_INVITATION_NOTICE) }
        // The notice opened directly must show its own title and text.
        assertEquals("发布邀约须知", text("tvTitle"))
        assertTrue(shadowOf(notice.binding.webView).lastLoadDataWithBaseURL.data.contains("发布邀约须知全文"))
    }
}
