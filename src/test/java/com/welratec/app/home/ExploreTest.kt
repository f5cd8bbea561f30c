/*
 * The explore pager on the home tab is tested here: a page per other user's card, swiping,
 * collecting, closing, blocking, time reporting, the daily limit and the empty state. Each test
 * starts from `HomeScreen.reset()`, logs in a user of its own and opens the app through the
 * launcher. `close()` ends the opened screens afterwards so they stop listening. After each UI
 * action the test reads the local server's state under `synchronized(state)` to check what the app
 * sent.
 */
package com.welratec.app.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.Screens.click
import com.welratec.app.Screens.text
import com.welratec.app.Screens.view
import com.welratec.app.home.HomeScreen.card
import com.welratec.app.home.HomeScreen.explore
import com.welratec.app.home.HomeScreen.login
import com.welratec.app.home.HomeScreen.open
import com.welratec.app.home.HomeScreen.state
import com.welratec.app.home.HomeScreen.tap
import com.welratec.app.home.HomeScreen.tapWord
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.home.ExploreUserCardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.robolectric.RobolectricTestRunner

/** Explore: other users' cards, one a page, and what a user does with a card. */
@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    @Before
    fun freshStart() = HomeScreen.reset()

    @After
    fun leave() = HomeScreen.close()

    /**
     * This returns the first stored user with that nickname, and `first` throws if there is none.
     */
    private fun userNamed(name: String) = synchronized(state) { state.users.values.first { it.nickname == name } }

    @Test
    fun cardsShowOtherUsersAndSwipingShowsTheNext() {
        val home = open(login())
        // The default fix from `open` is "上海市", and the title shows it without the trailing "市".
        assertEquals("上海", text("tvLocationName"))
        val first = card(home)
        assertEquals("Lily", first.binding.tvName.text.toString())
        assertEquals("你好，我是Lily", first.binding.tvTitle.text.toString())
        // Only the first two tags are checked, since the first flow layout may hold more than
        // these.
        assertEquals(listOf("165cm", "金牛座"), tags(first.binding.flowlayout).take(2))
        assertEquals(listOf("ENFP"), tags(first.binding.flowlayout3))
        val pager = explore(home).binding.viewPager2
        pager.beginFakeDrag()
        // Dragging left by 70% of the pager's width, for example 700 px on a 1000 px pager,
        // carries the drag past halfway, so the pager settles on the next page.
        pager.fakeDragBy(-pager.width * 0.7f)
        pager.endFakeDrag()
        Screens.idle()
        assertEquals(1, pager.currentItem)
        assertEquals("Tom", card(home).binding.tvName.text.toString())
    }

    /**
     * Each tag is a `ViewGroup` whose last child is the `TextView` with the tag's text, so a tag
     * with an icon before its label still yields the label.
     */
    private fun tags(flow: ViewGroup) = (0 until flow.childCount).map { i ->
        ((flow.getChildAt(i) as ViewGroup).let { it.getChildAt(it.childCount - 1) } as TextView).text.toString()
    }

    @Test
    fun collectingACardIsSavedAndPlaysTheAnimation() {
        val me = login()
        val home = open(me)
        val lily = userNamed("Lily")
        tap(card(home).binding.ivTanSuoShouc)
        // Collections are stored as "USER:<id>" keys in the user's `collects`.
        assertTrue(synchronized(state) { "USER:${lily.id}" in me.collects })
        assertTrue(card(home).binding.ivTanSuoShouc.isSelected)
        assertEquals(View.VISIBLE, explore(home).binding.animateLayer.visibility)
        // A second tap on the same icon undoes the collection, both on the server and in the
        // icon's selected state.
        tap(card(home).binding.ivTanSuoShouc)
        assertFalse(synchronized(state) { "USER:${lily.id}" in me.collects })
        assertFalse(card(home).binding.ivTanSuoShouc.isSelected)
    }

    @Test
    fun closingTheSecondCardStopsRecommendingThatUserAndKeepsTheOthersInOrder() {
        val me = login()
        // Two more users who have finished registering are added, so the list still has at least
        // five cards after one is removed.
        synchronized(state) { listOf("Ann", "Ben").forEach { name -> state.newUser(null).apply { registering = false; profile.addProperty("nickname", name) } } }
        val home = open(me)
        val pager = explore(home).binding.viewPager2
        // The test moves to the second card, so removing a card that is not the first is what gets
        // checked.
        pager.currentItem = 1
        Screens.idle()
        val before = names(home)
        tap(card(home).binding.ivTanSuoClose)
        // These waits let the close confirmation appear, and then let the cancel request and the
        // card reload finish.
        Screens.idle(400)
        click("btnConfirm")
        Screens.idle(1200)
        assertTrue(synchronized(state) { userNamed(before[1]).id in me.cancels })
        // Removing the closed card shifts the rest up in order. For example, [A, B, C, D, E] minus
        // B gives [A, C, D, E], which must match the first four names now shown.
        assertEquals(before.take(5) - before[1], names(home).take(4))
        // The pager stays at position 1, which now holds the card that was third.
        assertEquals(before[2], card(home).binding.tvName.text.toString())
    }

    /** The names on the pager's cards, by position, up to the first page that is no user's card. */
    private fun names(home: UserHomeActivity) = explore(home).let { explore ->
        (0 until explore.mAdapter!!.itemCount).map { explore.mAdapter!!.getFragmentAt(it) as? ExploreUserCardFragment }
            .takeWhile { it != null }.map { it!!.binding.tvName.text.toString() }
    }

    @Test
    fun blockingACardBlacklistsThatUser() {
        val me = login()
        val home = open(me)
        // "拉黑" is a clickable span inside `tvBlackList`, so it is tapped through its span rather
        // than the view.
        tapWord(card(home).binding.tvBlackList, "拉黑")
        click("btnConfirm")
        Screens.idle(1200)
        assertTrue(synchronized(state) { userNamed("Lily").id in me.blacks })
        // Once the blocked Lily is gone, Tom's card takes the first place.
        assertEquals("Tom", card(home).binding.tvName.text.toString())
    }

    @Test
    fun browsingTimeIsReportedWhenTheLastCardComesUp() {
        val me = login()
        val home = open(me)
        // A look of two seconds at the first card; shorter looks are not reported.
        HomeScreen.pass(2)
        val pager = explore(home).binding.viewPager2
        pager.currentItem = 1
        Screens.idle()
        // Jumping to the last card is what makes the app report the browsing time it collected.
        pager.currentItem = pager.adapter!!.itemCount - 1
        Screens.idle(800)
        // A record without a `userId` is skipped by `?.`. Every record is expected to carry
        // `eventType`.
        val durations = synchronized(state) { state.behaviors.filter { it.get("userId")?.asString == me.id.toString() && it.get("eventType").asString == "DURATION" } }
        // Only Lily's two-second look is reported. The second card was passed too quickly to
        // count.
        assertEquals(listOf(userNamed("Lily").id.toString()), durations.map { it.get("otherId").asString })
    }

    @Test
    fun theDailyLimitEndsTheCardsWithACountdown() {
        val me = login()
        // All but one of today's cards were seen already.
        synchronized(state) {
            // The key is "<userId>@<today as yyyy-MM-dd>". The set holds `exploreDailyLimit` − 1
            // entries, so a limit of 20 gives -1 to -19 and one card is left for today.
            state.exploreShown["${me.id}@${SimpleDateFormat("yyyy-MM-dd").format(Date())}"] = (1 until state.exploreDailyLimit).map { -it }.toMutableSet()
        }
        val home = open(me)
        assertEquals("Lily", card(home).binding.tvName.text.toString())
        explore(home).binding.viewPager2.currentItem = 1
        Screens.idle()
        view("ll_number_limit")
        // The countdown is turned into seconds. For example, 3 h 2 min 5 s gives 10925.
        val left = text("tv_hour").toInt() * 3600 + text("tv_minute").toInt() * 60 + text("tv_second").toInt()
        // This is the next local midnight, the start of tomorrow.
        val midnight = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        // The countdown must be within a minute of the real time left until midnight.
        assertTrue(Math.abs((midnight.timeInMillis - System.currentTimeMillis()) / 1000 - left) < 60)
        HomeScreen.pass(2)
        // After two seconds of looper time, the countdown must have dropped by 2 or 3. The range
        // allows for a tick that lands between the readings.
        assertTrue(left - text("tv_hour").toInt() * 3600 - text("tv_minute").toInt() * 60 - text("tv_second").toInt() in 2..3)
    }

    @Test
    fun noOneLeftToShowShowsTheEmptyLayer() {
        val me = login()
        // Every stored user is blacklisted, including the user themself, so the server has no one
        // left to recommend.
        synchronized(state) { me.blacks += state.users.keys }
        val home = open(me)
        assertEquals(View.VISIBLE, explore(home).binding.layerEmpty.root.visibility)
        assertEquals(0, explore(home).binding.viewPager2.adapter!!.itemCount)
    }
}
