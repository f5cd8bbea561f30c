/*
 * Covers the password screens reached from login: resetting a forgotten password with an SMS code,
 * and setting or skipping one after a first login. Tests run under Robolectric against the shared
 * fake server and drive views through the Screens helpers. Each check looks at both the tip shown
 * and the password stored on the server user. passwordLogin bundles the switch to password mode
 * with filling the form, so callers tick the agreement box before it. Each test starts with the
 * cached login cleared.
 */
package com.welratec.app.user

import com.welratec.app.LocalApi
import com.welratec.app.Screens.click
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.text
import com.welratec.app.Screens.type
import com.welratec.app.pages.mine.SettingsPasswordActivity
import com.welratec.app.pages.user.ForgetPasswordActivity
import com.welratec.app.pages.user.LoginActivity
import com.welratec.app.user.Account.code
import com.welratec.app.user.Account.enterCode
import com.welratec.app.user.Account.loggedIn
import com.welratec.app.user.Account.newMobile
import com.welratec.app.user.Account.next
import com.welratec.app.user.Account.open
import com.welratec.app.user.Account.registered
import com.welratec.app.user.Account.tip
import com.welratec.app.user.Account.user
import com.welratec.app.utils.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Setting a password after the first login, and resetting a forgotten one. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            // Only reads the property, so whatever its first access sets up happens before the
            // first test.
            LocalApi.server
        }
    }

    @Before
    fun loggedOut() {
        // Clears any login left by an earlier test.
        UserCache.clearUserLogin()
        UserCache.setShowPrivacy()
    }

    private fun login(): LoginActivity = open { LoginActivity.launch(it) }

    /**
     * Assumes the login screen is showing with the agreement ticked; it switches to password mode,
     * fills both fields and submits.
     */
    private fun passwordLogin(mobile: String, password: String) {
        click("tvSwitchLogin")
        type("etPhone", mobile)
        type("etPassword", password)
        click("btnLogin")
    }

    @Test
    fun aForgottenPasswordIsResetWithAnSmsCodeAndOnlyTheNewOneLogsIn() {
        val mobile = registered(password = "old123").mobile!!
        // Ticks the agreement, switches to password mode and taps the forgotten-password link,
        // then follows to the screen that opens.
        val forget = follow(login().also { click("cbChecked"); click("tvSwitchLogin"); click("tvForgetPassword") })
        assertEquals("忘记密码", text("tvTitle1"))
        enterCode(mobile)
        click("btnNext")
        val reset = follow(forget)
        assertEquals("重置密码", text("tvTitle"))
        type("etPassword1", "new456")
        // new465 swaps two digits, so the two entries differ.
        type("etPassword2", "new465")
        click("btnSubmit")
        assertEquals("两次输入密码不一致", tip())
        type("etPassword2", "new456")
        click("btnSubmit")
        assertEquals("密码修改成功", tip())
        // Checked on the server's record, so the new password was really stored.
        assertEquals("new456", user(mobile)!!.password)
        // After the reset the app returns to login, where the old password is tried first.
        val again = follow(reset) as LoginActivity
        click("cbChecked")
        passwordLogin(mobile, "old123")
        assertEquals("账号或密码错误", tip())
        // The form still holds the phone, so only the password is retyped.
        type("etPassword", "new456")
        click("btnLogin")
        assertEquals("UserHomeActivity", next(again))
    }

    @Test
    fun forgotPasswordNeedsAPhoneAndTheRightCode() {
        val mobile = registered().mobile!!
        val forget = open<ForgetPasswordActivity> { ForgetPasswordActivity.launch(it, "忘记密码", "") }
        click("btnGetCode")
        assertEquals("请输入手机号", tip())
        click("btnNext")
        // Next with both fields empty gives a combined tip, unlike the get-code button's
        // phone-only tip.
        assertEquals("手机号和验证码不能为空", tip())
        enterCode(mobile)
        val sent = code(mobile)!!
        // Same choice as in the login tests: a code guaranteed to differ from the sent one.
        type("etCode", if (sent == "000000") "111111" else "000000")
        click("btnNext")
        assertEquals("验证码错误", tip())
        // A wrong code also clears the code field.
        assertEquals("", text("etCode"))
        assertNull(next(forget))
    }

    @Test
    fun aNewPasswordMustBeEnteredTwiceWithSixToTwelveLettersAndDigits() {
        val mobile = newMobile()
        // Logs in a user made directly in server state, so SettingsPasswordActivity has a session.
        loggedIn(synchronized(Account.state) { Account.state.newUser(mobile) })
        open<SettingsPasswordActivity> { SettingsPasswordActivity.launch(it, "+86", mobile, null) }
        // Each case pairs the two entries with the tip expected: both empty, second empty,
        // mismatch, five characters, letters only, digits only.
        listOf(
            "" to "" to "请输入密码", "abc123" to "" to "请输入确认密码", "abc123" to "abc124" to "两次输入密码不一致",
            "abc12" to "abc12" to "密码长度必须是6-12位", "abcdef" to "abcdef" to "密码必须包含数字",
            "123456" to "123456" to "密码必须包含字母",
        ).forEach { (passwords, expected) ->
            type("etPassword1", passwords.first)
            type("etPassword2", passwords.second)
            click("btnNext")
            assertEquals(expected, tip())
        }
        // None of the rejected entries reached the server.
        assertNull(user(mobile)!!.password)
    }

    @Test
    fun settingThePasswordCanBeSkipped() {
        val mobile = newMobile()
        loggedIn(synchronized(Account.state) { Account.state.newUser(mobile) })
        val settings = open<SettingsPasswordActivity> { SettingsPasswordActivity.launch(it, "+86", mobile, null) }
        // tvRight skips the step and goes on to registration with no password stored.
        click("tvRight")
        assertEquals("RegistrationActivity", next(settings))
        assertNull(user(mobile)!!.password)
    }
}
