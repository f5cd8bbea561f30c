/*
 * Checks binding a phone to an account, moving an account to a new phone, and how the app reacts
 * when the server rejects a session. The tests log a user in with loggedIn, open the bind screens
 * directly and compare the server's user record with what the screens did. Changing a number takes
 * two screens. BindPhoneActivity proves the new number, then BindPhone2Activity, given that number
 * through its loginParams extra, proves the old one. The session test changes server state between
 * launches to produce three different rejections.
 */
package com.welratec.app.user

import com.welratec.app.LocalApi
import com.welratec.app.Screens.click
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.text
import com.welratec.app.Screens.type
import com.welratec.app.pages.user.BindPhone2Activity
import com.welratec.app.pages.user.BindPhoneActivity
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.user.Account.code
import com.welratec.app.user.Account.enterCode
import com.welratec.app.user.Account.loggedIn
import com.welratec.app.user.Account.newMobile
import com.welratec.app.user.Account.next
import com.welratec.app.user.Account.open
import com.welratec.app.user.Account.registered
import com.welratec.app.user.Account.tip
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

/** Binding a phone to an account, changing it, and the ends of a session. */
@RunWith(RobolectricTestRunner::class)
class PhoneTest {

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

    @Test
    fun anAccountWithoutAPhoneBindsOne() {
        // The user is registered with a number that is then cleared, giving a logged-in account
        // with no phone.
        val user = loggedIn(registered(mobile = newMobile()).apply { mobile = null })
        val taken = registered().mobile!!
        val bind = open<BindPhoneActivity> { BindPhoneActivity.launch(it, "绑定手机号", "") }
        assertEquals("绑定手机号", text("tvTitles"))
        type("etPhone", taken)
        click("btnGetCode")
        // A number already on another account is refused at the get-code step.
        assertEquals("该手机号已绑定其他账号", tip())
        val mobile = newMobile()
        enterCode(mobile)
        click("btnSubmit")
        assertEquals("绑定成功", tip())
        assertTrue(bind.isFinishing)
        // user is the server record, so its mobile shows the bind took effect.
        assertEquals(mobile, user.mobile)
    }

    @Test
    fun changingThePhoneProvesTheNewAndTheOldNumberThenLogsOut() {
        val user = loggedIn(registered())
        val old = user.mobile!!
        val bind = open<BindPhoneActivity> { BindPhoneActivity.launch(it, "温馨提示", old) }
        val mobile = newMobile()
        enterCode(mobile)
        click("btnSubmit")
        val second = follow(bind) as BindPhone2Activity
        // The new number reaches the second screen inside the serialized LoginParams extra.
        assertEquals(mobile, (second.intent.getSerializableExtra("loginParams") as LoginParams).mobile)
        click("btnSubmit")
        assertEquals("请输入验证码", tip())
        click("btnGetCode")
        // This time the code goes to the old number; the wrong-code choice below always differs
        // from it.
        val sent = code(old)!!
        type("etCode", if (sent == "000000") "111111" else "000000")
        click("btnSubmit")
        assertEquals("验证码错误", tip())
        // A failed attempt leaves the old number in place.
        assertEquals(old, user.mobile)
        type("etCode", sent)
        click("btnSubmit")
        assertEquals("手机号换绑成功", tip())
        assertEquals(mobile, user.mobile)
        // A successful change ends the session and sends the user to login.
        assertFalse(UserCache.isLogin())
        assertEquals("LoginActivity", next(second))
    }

    @Test
    fun aSessionTheServerNoLongerKnowsEndsOnTheLoginScreenWithItsTip() {
        // The screen's first request carries this stored token, and the test expects the
        // expired-session tip.
        UserCache.saveToken("expired-token")
        val stale = open<BindPhoneActivity> { BindPhoneActivity.launch(it, "绑定手机号", "") }
        assertEquals("登录已过期，请重新登录", tip())
        assertEquals("LoginActivity", next(stale))
        assertFalse(UserCache.isLogin())

        val removed = loggedIn(registered())
        // Deleting the user on the server gives a different tip from an unknown token.
        synchronized(Account.state) { Account.state.deleteUser(removed) }
        val gone = open<BindPhoneActivity> { BindPhoneActivity.launch(it, "绑定手机号", "") }
        assertEquals("登录已失效，请重新登录", tip())
        assertEquals("LoginActivity", next(gone))

        val kicked = loggedIn(registered())
        // Ending the sessions with a message makes the app show that message as given.
        synchronized(Account.state) { Account.state.endSessions(kicked, msg = "账号已在其他设备登录") }
        val ended = open<BindPhoneActivity> { BindPhoneActivity.launch(it, "绑定手机号", "") }
        assertEquals("账号已在其他设备登录", tip())
        assertEquals("LoginActivity", next(ended))
        // ifEmpty turns an empty token into null, so this passes whether the token was removed or
        // blanked.
        assertNull(UserCache.getToken().ifEmpty { null })
    }
}
