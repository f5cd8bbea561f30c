/*
 * The app's launcher entry is run under Robolectric against the local API, on three paths. On a
 * first start, agreeing to the privacy prompt leads to login. Declining it ends the app. With a
 * saved token and the prompt already answered, the app opens on the home tab. Each test starts
 * with the login and the privacy flag cleared. `launch` starts the splash and drains the main
 * looper, and `follow` then builds whatever activity the splash started.
 */
package com.welratec.app

import android.content.Intent
import com.welratec.app.Screens.click
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.idle
import com.welratec.app.Screens.view
import com.welratec.app.pages.SplashActivity
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.home.HomeFragment
import com.welratec.app.pages.user.LoginActivity
import com.welratec.app.utils.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.security.Permission

/** The app's start, as a device starts it: the launcher, the privacy prompt, then login or the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            // Reading `LocalApi.server` once before any test makes its first-access setup happen
            // before a screen calls the API.
            LocalApi.server
        }
    }

    @Before
    fun freshInstall() {
        UserCache.clearUserLogin()
        // After this the prompt is due again. `willShowPrivacy()` is true until the user agrees,
        // and the home-tab test calls `setShowPrivacy()` to skip the prompt.
        UserCache.clearShowPrivacy()
    }

    /**
     * `setup()` takes the splash through create, start and resume. `idle()` then runs what it
     * posted to the main looper, so the prompt or the next screen's start is in place before the
     * test looks.
     */
    private fun launch() = Robolectric.buildActivity(
        SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.welratec.app")
    ).setup().get().also { idle() }

    @Test
    fun firstStartAsksForPrivacyAndAgreeingReachesLogin() {
        val splash = launch()
        click("btnConfirm")
        // Agreeing records the answer, so a later start would skip the prompt.
        assertTrue(!UserCache.willShowPrivacy())
        // `follow` builds the activity the splash started, which for a user with no token is the
        // login screen.
        val login = follow(splash)
        assertTrue(login is LoginActivity)
        view("btnLogin")
    }

    /**
     * A distinct exception type lets the assertion tell an exit apart from any other failure the
     * click might raise.
     */
    private class ExitCalled : SecurityException()

    @Test
    fun decliningThePrivacyPromptLeavesTheApp() {
        val splash = launch()
        val before = System.getSecurityManager()
        /**
         * `checkExit` throws instead of letting `System.exit` end the test JVM. The empty
         * `checkPermission` allows every other check, including putting the previous manager back.
         */
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw ExitCalled()
            override fun checkPermission(perm: Permission?) {}
        })
        val exit = try {
            // `runCatching` keeps whatever the click threw. The exit may arrive wrapped in another
            // exception, which is why the check walks the cause chain.
            runCatching { click("btnCancel") }.exceptionOrNull()
        } finally {
            // This runs in `finally` so that the exit-blocking manager never outlives this test,
            // even if the click fails.
            System.setSecurityManager(before)
        }
        /**
         * The sequence is `exit`, its cause, that one's cause, and so on until null. If the click
         * threw nothing, `exit` is null, the sequence is empty and the assertion fails.
         */
        assertTrue("the app must exit, got $exit", generateSequence(exit) { it.cause }.any { it is ExitCalled })
        assertTrue(splash.isFinishing)
        /**
         * Declining leaves the privacy answer unrecorded, so the prompt would show again on the
         * next start.
         */
        assertTrue(UserCache.willShowPrivacy())
    }

    @Test
    fun aLoggedInUserStartsOnTheHomeTab() {
        // Marking the prompt as answered lets the splash go straight on to the token check.
        UserCache.setShowPrivacy()
        val state = LocalApi.server.state
        // The server's state is locked while the first stored user gets a token, so the splash
        // finds a logged-in user.
        UserCache.saveToken(synchronized(state) { state.issueToken(state.users.values.first()) })
        val home = follow(launch()) as UserHomeActivity
        // Page 0 of the main pager is the home tab.
        assertEquals(0, home.binding.mainContainer.currentItem)
        assertTrue(home.binding.btnTabHomeIcon.isChecked)
        assertTrue(home.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed })
    }
}
