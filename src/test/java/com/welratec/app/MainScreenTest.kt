/*
 * Robolectric tests of the user home screen against the local API server. Each test first seeds
 * the server state under its lock and stores a token in UserCache. It then launches
 * UserHomeActivity, taps views by their id names, and checks either the texts shown or the
 * activity that was started. The server starts once per class, and before each test the cached
 * login is cleared and setShowPrivacy is called.
 */
package com.welratec.app

import android.content.Intent
import android.widget.TextView
import com.welratec.app.Screens.click
import com.welratec.app.Screens.idle
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.utils.UserCache
import com.welratec.common.AppConst
import com.welratec.server.Order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's places: the Task tab (activities joined and started) and the publish button. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    /**
     * The server reads this state as it answers requests, so the tests change it only inside
     * synchronized(state).
     */
    private val state = LocalApi.server.state

    @Before
    fun loggedIn() {
        UserCache.clearUserLogin()
        UserCache.setShowPrivacy()
    }

    private fun home(): UserHomeActivity {
        val activity = Robolectric.buildActivity(UserHomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserHomeActivity::class.java)).setup().get()
        // idle lets HTTP replies and queued main-looper work finish before the first tap.
        idle()
        return activity
    }

    @Test
    fun taskTabListsTheActivitiesJoinedAndStarted() {
        // Two activities are seeded, both due 86 400 000 ms (one day) ahead: one owned by the new
        // user, and one owned by another user with the new user among its joiners.
        val (mine, joined) = synchronized(state) {
            val me = state.newUser("13755500001").apply { registering = false }
            UserCache.saveToken(state.issueToken(me))
            val shop = state.shops.values.first()
            val owned = Order(state.nextId(), me.id, shop, "AA", System.currentTimeMillis() + 86_400_000, emptyList(), null, "ACTIVITY", "周末火锅局", 6)
            val other = Order(state.nextId(), state.users.keys.first(), shop, "AA", System.currentTimeMillis() + 86_400_000, emptyList(), null, "ACTIVITY", "读书会晚餐", 4)
            other.joiners += me.id
            state.orders[owned.id] = owned; state.orders[other.id] = other
            owned to other
        }
        val home = home()
        click("btnTabTask")
        // The Task tab is page index 1 of mainContainer.
        assertEquals(1, home.binding.mainContainer.currentItem)
        assertTrue(shownTexts().contains(joined.activityName))
        // The joined activity shows first; tapping llActivity must bring up the owned one.
        click("llActivity")
        assertTrue(shownTexts().contains(mine.activityName))
    }

    @Test
    fun publishButtonOpensTheActivityPage() {
        synchronized(state) { UserCache.saveToken(state.issueToken(state.users.values.first())) }
        val home = home()
        click("btnAdd")
        click("llFbhd")
        // nextStartedActivity gives the intent the home activity started, without launching that
        // activity.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertTrue(started.getStringExtra(WebViewActivity.TAG_URL)!!.contains(AppConst.FBHD))
    }

    /**
     * Each window is walked level by level until a level has no children, and the text of every
     * shown TextView is collected.
     */
    private fun shownTexts() = Screens.roots().flatMap { root ->
        generateSequence(listOf(root)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten()
    }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
}
