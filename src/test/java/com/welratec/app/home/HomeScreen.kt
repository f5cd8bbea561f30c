package com.welratec.app.home

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.tencent.map.geolocation.TencentLocationManager
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.base.dialog.GuideDialogManager
import com.welratec.app.pages.SplashActivity
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.home.ExploreFragment
import com.welratec.app.pages.home.ExploreUserCardFragment
import com.welratec.app.pages.home.HomeFragment
import com.welratec.app.utils.DinnerReminderManager
import com.welratec.app.utils.GlobalPopupGuard
import com.welratec.app.utils.IMSendUtil
import com.welratec.app.utils.RegisterUtils
import com.welratec.app.utils.UserCache
import com.welratec.server.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home tab of a logged-in user, opened through the launcher as the app opens it. */
object HomeScreen {
    val state get() = LocalApi.server.state
    private var nextMobile = 0

    /** A fresh process: no login, no in-memory flags, no popup holding the screen, no chat login. */
    fun reset() {
        CacheMemoryStaticUtils.clear()
        UserCache.clearUserLogin()
        UserCache.setShowPrivacy()
        GlobalPopupGuard.releaseHighPriority()
        DinnerReminderManager.release()
        IMSendUtil.logoutIM()
        TencentLocationManager.clearTestLocation()
        // Location and local broadcasts are one per process: the screens of earlier tests stop listening.
        TencentLocationManager.getInstance(RuntimeEnvironment.getApplication()).removeUpdates(null)
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // The guide shows while none is open; one left on an earlier test's screen doesn't count.
        GuideDialogManager::class.java.getDeclaredField("currentDialogRef").apply { isAccessible = true }.set(null, null)
    }

    /** A user of this test's own, logged in on the device; still registering, so no one explores them. */
    fun login(): User {
        val user = synchronized(state) { state.newUser("1386600%04d".format(++nextMobile)) }
        UserCache.saveUserId(user.id.toString())
        UserCache.saveToken(synchronized(state) { state.issueToken(user) })
        return user
    }

    /**
     * Starts the app for [user]: the location fix is [city] (none when null), location permission is
     * granted when [granted], and the sex question was answered when [sexChosen].
     */
    fun open(user: User, city: String? = "上海市", granted: Boolean = true, sexChosen: Boolean = true): UserHomeActivity {
        // Registration leaves the question unanswered (WelcomeActivity saves false).
        RegisterUtils.saveSexSelect(user.id.toString(), sexChosen)
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        city?.let { TencentLocationManager.setTestLocation(31.2, 121.4, it) }
        // What ApplicationInstance does at start once the privacy terms were accepted.
        com.welratec.app.configs.init(RuntimeEnvironment.getApplication())
        val splash = Robolectric.buildActivity(
            SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.welratec.app")
        ).setup().get()
        Screens.idle()
        // As Screens.follow, keeping the controller so that close() can end the screen.
        val controller = Robolectric.buildActivity(UserHomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        opened += controller
        Screens.idle(1500)
        return controller.get()
    }

    private val opened = mutableListOf<ActivityController<UserHomeActivity>>()

    /** Ends the screens a test opened, as leaving the app does: their popups, receivers and location requests go. */
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        Screens.idle()
    }

    fun home(activity: UserHomeActivity) = activity.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    fun explore(activity: UserHomeActivity) =
        home(activity).childFragmentManager.fragments.first { it is ExploreFragment } as ExploreFragment

    /** The card the pager shows now, once it has come. */
    fun card(activity: UserHomeActivity): ExploreUserCardFragment {
        repeat(10) {
            val explore = explore(activity)
            (explore.mAdapter?.getFragmentAt(explore.binding.viewPager2.currentItem) as? ExploreUserCardFragment)?.let { return it }
            Screens.idle(200)
        }
        error("no card on screen:\n${Screens.dump()}")
    }

    /** Taps [view] as a user does, like Screens.click. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        Screens.idle()
    }

    /** Taps [word] where [view] shows it as a link. */
    fun tapWord(view: TextView, word: String) {
        val text = view.text as Spanned
        val at = text.indexOf(word)
        text.getSpans(at, at + word.length, ClickableSpan::class.java).single().onClick(view)
        Screens.idle()
    }

    /** Lets [seconds] of app time pass on the main looper, without waiting for them. */
    fun pass(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Screens.idle()
    }

    /** The text of the last toast; ToastUtils shows its text in a view. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { textIn(it) } ?: ShadowToast.getTextOfLatestToast()

    private fun textIn(v: View): String? = (v as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { textIn(g.getChildAt(it)) } }
}
