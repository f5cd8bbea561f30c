package com.welratec.app.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.idle
import com.welratec.app.pages.SplashActivity
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.mine.MainFragment
import com.welratec.app.pages.mine.PersonaInfoActivity
import com.welratec.app.utils.UserCache
import com.welratec.server.ServerState
import com.welratec.server.User
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Mine area's own accounts (mobiles 13977…), logged in, and the ways into its screens. */
internal object Members {

    private var count = 0

    fun <T> server(block: ServerState.() -> T): T = LocalApi.server.state.let { synchronized(it) { it.block() } }

    /** A registered member with a nickname, sex and age, logged in on this device. */
    fun login(setup: ServerState.(User) -> Unit = {}): User = server {
        newUser("13977%06d".format(++count)).also { u ->
            u.registering = false
            u.profile.addProperty("nickname", "小明")
            u.profile.addProperty("sex", "MALE")
            u.profile.addProperty("age", 28)
            setup(u)
        }
    }.also { u ->
        UserCache.clearUserLogin()
        UserCache.setShowPrivacy()
        UserCache.saveToken(server { issueToken(u) })
    }

    /** Starts the app from its launcher and taps the Mine tab of the main screen. */
    fun mineTab(): Pair<UserHomeActivity, MainFragment> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.welratec.app")).setup().get()
        idle()
        val home = follow(splash) as UserHomeActivity
        tap(home.binding.btnTabMine)
        return home to home.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    }

    /** The profile screen, as the Mine tab's 完善资料 opens it (after asking whether the account is disabled). */
    fun openProfile(): PersonaInfoActivity {
        val (home, mine) = mineTab()
        tap(mine.binding.btnImproveInfo)
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        return follow(home) as PersonaInfoActivity
    }

    /** Taps the profile's 提交, and 提交审核 where changed photos need review, and waits for the save. */
    fun submit(profile: Activity, review: Boolean = false) {
        Screens.click("btnOver")
        if (review) {
            waitFor { Screens.find("btnConfirm") != null }
            Screens.click("btnConfirm")
        }
        waitFor { profile.isFinishing }
    }

    /**
     * The tappable row that shows [text] on screen, in the top-most window that has one; lists are
     * scrolled to it from their top, as a user would.
     */
    fun rowOf(text: String): View {
        Screens.roots().last().let { all(it) }.filterIsInstance<RecyclerView>().filter { it.canScrollVertically(-1) }
            .forEach { it.scrollToPosition(0) }
        idle(50)
        repeat(20) {
            val window = Screens.roots().asReversed()
            window.asSequence().flatMap { all(it) }.filterIsInstance<TextView>()
                .filter { it.text.toString() == text && it.getGlobalVisibleRect(Rect()) }
                .firstNotNullOfOrNull { label -> generateSequence<View>(label) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
                ?.let { return it }
            val list = window.asSequence().flatMap { all(it) }.filterIsInstance<RecyclerView>()
                .firstOrNull { it.isShown && it.canScrollVertically(1) } ?: error("no row '$text' on screen:\n${Screens.dump()}")
            list.scrollBy(0, list.height / 2)
            idle(50)
        }
        error("no row '$text' on screen:\n${Screens.dump()}")
    }

    fun tapRow(text: String) = tap(rowOf(text))

    /** Taps the row [rows] below the middle of a picker wheel, which selects it. */
    fun tapWheel(wheel: View, rows: Int) {
        val y = wheel.height / 2f + rows * 40 * wheel.resources.displayMetrics.density
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, wheel.width / 2f, y, 0))
        }
        idle()
    }

    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    /** Taps [v] as a user does: not within the app's click throttle of the last tap. */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
        v.performClick()
        idle()
    }

    /** Lets the app work until [done] holds: background requests take their time. */
    fun waitFor(done: () -> Boolean) {
        repeat(30) { if (done()) return; idle(100) }
        check(done()) { "still waiting:\n${Screens.dump()}" }
    }

    /** Hands what [from] set as its result back to [to], which started it for a result. */
    fun returnResult(from: Activity, to: Activity) {
        val result = shadowOf(from)
        shadowOf(to).receiveResult(from.intent, result.resultCode, result.resultIntent)
        idle()
    }

    /** The text of the last toast, whether made with Toast.makeText or with a view of its own. */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.let { all(it) }?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()
}
