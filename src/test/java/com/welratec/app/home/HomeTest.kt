/*
 * The home tab's location handling is tested: refusing the permission, location services switched
 * off, a city that is not open, a new fix in another city, a place picked on the map page, and a
 * new user's first choice of whom to meet. Each test opens the app through `HomeScreen.open` with
 * a chosen fix, permission and sex choice. It then drives the prompts, checks the title and the
 * explore fragment's request parameters, and reads the first card to see that the cards loaded.
 */
package com.welratec.app.home

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import com.tencent.map.geolocation.TencentLocationManager
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.Screens.click
import com.welratec.app.Screens.text
import com.welratec.app.Screens.view
import com.welratec.app.home.HomeScreen.card
import com.welratec.app.home.HomeScreen.explore
import com.welratec.app.home.HomeScreen.home
import com.welratec.app.home.HomeScreen.login
import com.welratec.app.home.HomeScreen.open
import com.welratec.app.home.HomeScreen.tap
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.utils.AndroidJS
import com.welratec.app.utils.RegisterUtils
import com.welratec.common.AppConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The home tab: where the user is, whether that city is open, and the reminders over the cards. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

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

    @Test
    fun refusingLocationShowsTheDefaultCity() {
        // With no test fix and no granted permission, the app has to ask for location.
        val home = open(login(), city = null, granted = false)
        Screens.idle(500)
        // The explanation of the permission request shows while the system prompt is up.
        view("tv_permission_description_message")
        val asked = shadowOf(home).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        // Each entry is -1, which is `PERMISSION_DENIED`, so this answers as a user refusing every
        // permission asked for.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { -1 })
        Screens.idle(800)
        assertEquals("上海", text("tvLocationName"))
        // After a refusal, the cards are requested with the default city's coordinates.
        assertEquals("31.230291855421832", explore(home).params.latitude)
        assertEquals("Lily", card(home).binding.tvName.text.toString())
    }

    @Test
    fun locationServicesOffAreTurnedOnFromTheirPrompt() {
        val locations = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Location services are reported as off, so the app shows its own prompt to turn them on.
        locations.setLocationEnabled(false)
        val home = open(login(), city = "北京市")
        Screens.idle(500)
        assertEquals("定位服务未开启", text("tvTitle"))
        click("btnConfirm")
        val settings = shadowOf(home).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        locations.setLocationEnabled(true)
        // The services are switched on before the settings screen returns, so the app's check
        // after the result finds them on. Result code 0 is `RESULT_CANCELED`.
        shadowOf(home).receiveResult(settings.intent, 0, null)
        Screens.idle(800)
        // The fix "北京市" shows as "北京", both in the title and in the explore request.
        assertEquals("北京", text("tvLocationName"))
        assertEquals("北京", explore(home).params.city)
    }

    @Test
    fun aCityNotOpenShowsItsReminderWhichSwipesBack() {
        val home = open(login(), city = "杭州市")
        // The toast says the city has no restaurant service yet, and the city-limit reminder
        // covers the cards.
        assertEquals("该城市暂未开通线下餐厅服务", HomeScreen.toast())
        view("ll_city_limit")
        val remind = home(home).binding.remindContainer
        assertEquals(View.VISIBLE, remind.visibility)
        // The fragment placed in `remindContainer` holds the reminder's view, and the swipe goes
        // to that view.
        val page = home(home).childFragmentManager.findFragmentById(remind.id)!!.requireView()
        val at = SystemClock.uptimeMillis()
        // A touch moving from x = 10 to x = 400 in 200 ms is a quick swipe to the right, which
        // dismisses the reminder.
        page.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10f, 300f, 0))
        page.dispatchTouchEvent(MotionEvent.obtain(at, at + 200, MotionEvent.ACTION_UP, 400f, 310f, 0))
        Screens.idle()
        assertEquals(View.GONE, remind.visibility)
    }

    @Test
    fun movingToAnotherCityOffersToSwitchTheLocation() {
        val home = open(login())
        // A new fix arrives while the home tab is open, in a city other than the one being
        // browsed.
        TencentLocationManager.setTestLocation(39.9, 116.4, "北京市")
        Screens.idle()
        assertEquals("定位显示您在北京", text("tv_title"))
        assertEquals("继续浏览上海", text("buttonContinue"))
        click("buttonSwitch")
        val page = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra(WebViewActivity.TAG_URL)!!.contains(AppConst.DW))
        // Choosing to switch only opens the location web page, so the title keeps the old city
        // until a place comes back.
        assertEquals("上海", text("tvLocationName"))
    }

    @Test
    fun aPlacePickedOnTheMapPageReloadsTheCards() {
        val home = open(login())
        tap(view("llTitle"))
        val map = Screens.follow(home) as WebViewActivity
        // The map page's script reaches the app through the JavaScript interface registered under
        // the name "android".
        val js = shadowOf(map.binding.webView).getJavascriptInterface("android") as AndroidJS
        // The page calls the bridge from its own thread.
        val page = thread { js.changeAppGeolocation("{\"latitude\":\"23.1\",\"longitude\":\"113.3\",\"city\":\"广州\"}") }
        // Idling the main looper runs the work the bridge posted from the page's thread. `join`
        // then waits up to a second for that thread to end.
        Screens.idle(1000)
        page.join(1000)
        assertEquals("广州", home(home).binding.tvLocationName.text.toString())
        assertEquals("广州", explore(home).params.city)
        assertEquals("Lily", card(home).binding.tvName.text.toString())
    }

    @Test
    fun aNewUserFirstChoosesWhoToMeet() {
        val me = login()
        val home = open(me, sexChosen = false)
        // The title bar stays hidden until the user has chosen whom to meet.
        assertEquals(View.GONE, home(home).binding.clTitle.visibility)
        click("cv_boy")
        assertEquals(View.VISIBLE, home(home).binding.clTitle.visibility)
        assertTrue(RegisterUtils.getSexSelect(me.id.toString()))
        Screens.idle(800)
        // Choosing "cv_boy" requests male users, so Tom replaces Lily as the first card.
        assertEquals("MALE", explore(home).params.sex)
        assertEquals("Tom", card(home).binding.tvName.text.toString())
    }
}
