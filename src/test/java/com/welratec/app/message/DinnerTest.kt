/*
 * Drives the news tab's dinner page against the local server. Before each test, appointments()
 * seeds two future orders for the logged-in user: one the guest has joined, with status WAIT_COME,
 * and one still open. dinnerPage() opens the page through the news tab and waits for the expected
 * number of rows. Each test then reads the rows' texts or taps them and checks the intent that was
 * started. All writes to the shared server state happen inside synchronized(state).
 */
package com.welratec.app.message

import android.view.View
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.welratec.app.LocalApi
import com.welratec.app.R
import com.welratec.app.message.Chats.eventually
import com.welratec.app.message.Chats.fragment
import com.welratec.app.message.Chats.started
import com.welratec.app.message.Chats.tap
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.pages.message.DinnerFragment
import com.welratec.app.pages.message.MessageMainFragment
import com.welratec.app.utils.IMSendUtil
import com.welratec.server.Order
import com.welratec.server.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The 饭约 page of the news tab: the user's going dinner appointments, and the chat or card each leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DinnerTest {

    companion object {
        /**
         * Reads LocalApi.server once before any test in the class runs; only the access matters,
         * since the value is dropped.
         */
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    /**
     * The server's shared state, the same object Chats uses; every read or write here holds its
     * lock.
     */
    private val state = Chats.state
    private lateinit var me: User
    private lateinit var guest: User

    /** Tomorrow evening with [guest] (she came, so it is on), and an open one nobody has joined yet. */
    @Before
    fun appointments() {
        // Clears the app login and the IM session first, so nothing from a previous test carries
        // into the new users.
        Chats.reset()
        me = Chats.user("阿明")
        guest = Chats.user("小红")
        // One day in milliseconds, so both appointments lie in the future.
        val tomorrow = System.currentTimeMillis() + 86_400_000
        synchronized(state) {
            // This order has the guest both as its last argument and in joiners, with status
            // WAIT_COME. The test expects it as the first row, with her nickname and a chat
            // button.
            Order(state.nextId(), me.id, state.shops.getValue(1), "AA", tomorrow, listOf("约饭"), guest.id).apply {
                joiners += guest.id
                status = "WAIT_COME"
                state.orders[id] = this
            }
            // Starts an hour after the first, on shop 2, with null as its last argument and no
            // joiners. The test expects it second, with a countdown and no chat button.
            Order(state.nextId(), me.id, state.shops.getValue(2), "ON_ME", tomorrow + 3_600_000, listOf("交友"), null)
                .also { state.orders[it.id] = it }
        }
        Chats.appLogin(me)
    }

    /**
     * Taps llSystemMsg to switch the news tab to this page, finds the DinnerFragment anywhere in
     * the fragment tree, and retries until it shows exactly [loaded] rows. That is 2 by default
     * and 0 for the empty case.
     */
    private fun dinnerPage(loaded: Int = 2): DinnerFragment {
        val home = Chats.newsTab().get()
        tap(home.fragment<MessageMainFragment>().binding.llSystemMsg)
        return home.fragment<DinnerFragment>().also { page -> eventually { assertEquals(loaded, rows(page).size) } }
    }

    /**
     * Counts the RecyclerView's attached children, not its adapter items, so only laid-out rows
     * count; the tall h2000dp screen gives both rows room.
     */
    private fun rows(page: DinnerFragment): List<View> = page.binding.recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    private fun View.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun theAppointmentsListAndWhereEachLeads() {
        val page = dinnerPage()
        // Destructuring needs at least two rows and takes them in on-screen order.
        val (on, open) = rows(page)
        assertEquals(listOf("外滩小馆", "约饭成功", "小红"), listOf(on.text(R.id.tv_restaurant_name), on.text(R.id.tv_status), on.text(R.id.tv_username)))
        assertEquals(listOf("静安意式厨房", "我的饭约-等人报名", "未选择赴约人"), listOf(open.text(R.id.tv_restaurant_name), open.text(R.id.tv_status), open.text(R.id.tv_username)))
        assertEquals(View.VISIBLE, open.findViewById<View>(R.id.ll_countdown).visibility)
        assertEquals(View.GONE, open.findViewById<View>(R.id.iv_chat).visibility)
        assertEquals(View.GONE, page.binding.layerEmpty.root.visibility)

        val activity = page.requireActivity()
        // started() checks the activity's next started intent first and then the application's,
        // and fails if neither exists.
        tap(on.findViewById(R.id.iv_chat))
        val chat = started(activity)
        assertEquals(TUIC2CChatActivity::class.java.name, chat.component!!.className)
        assertEquals("USER_${guest.id}", chat.getStringExtra("chatId"))

        tap(on.findViewById(R.id.tv_username))
        val card = started(activity).getStringExtra(WebViewActivity.TAG_URL)!!
        assertTrue(card, card.contains("h5/double-restaurant?") && card.contains("userId=${guest.id}"))

        tap(open)
        val restaurant = started(activity).getStringExtra(WebViewActivity.TAG_URL)!!
        // "id=2" matches the shop key 2 that the open order was built with.
        assertTrue(restaurant, restaurant.contains("h5/restaurant-detail?") && restaurant.contains("id=2"))
    }

    @Test
    fun withoutAChatLoginTheChatButtonGoesBackToTheMessagesPage() {
        val page = dinnerPage()
        // Logging out after the page has loaded keeps the rows on screen but ends the chat session
        // before the tap.
        IMSendUtil.logoutIM()
        tap(rows(page).first().findViewById(R.id.iv_chat))
        assertNull(shadowOf(page.requireActivity()).nextStartedActivity)
        assertEquals(0, page.requireParentFragment().let { (it as MessageMainFragment).binding.viewPager.currentItem })
    }

    @Test
    fun nothingGoingShowsTheEmptyLayer() {
        // Marks every order that involves this user as OVER before the page opens, so
        // dinnerPage(0) waits for an empty list.
        synchronized(state) { state.orders.values.filter { me.id in it.people }.forEach { it.status = "OVER" } }
        val page = dinnerPage(0)
        eventually { assertEquals(View.VISIBLE, page.binding.layerEmpty.root.visibility) }
    }
}
