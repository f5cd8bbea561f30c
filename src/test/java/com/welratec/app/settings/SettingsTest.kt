/*
 * Checks the settings screen and each screen it opens by tapping rows the way a user does, then
 * checking the labels, the intents the app started, the last toast, or the local server's state.
 * Every test signs in through signedIn and opens settings through settings(), which builds the
 * activity directly and waits for it to idle. Robolectric shadows set up the device itself:
 * permissions granted, activities the package manager can resolve, and mounted external storage.
 * Version checks read the shared state.versions list, so each test that adds a version removes it
 * again in a finally block, and later tests still see no newer build.
 */
package com.welratec.app.settings

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.provider.Settings
import android.webkit.WebView
import android.widget.Switch
import com.blankj.utilcode.util.Utils
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.welratec.app.LocalApi
import com.welratec.app.Screens.click
import com.welratec.app.Screens.find
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.idle
import com.welratec.app.Screens.text
import com.welratec.app.Screens.view
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.pages.mine.SettingsActivity
import com.welratec.app.pages.mine.SystemPermissionsActivity
import com.welratec.app.pages.user.LoginActivity
import com.welratec.app.utils.UserCache
import com.welratec.common.AppConst
import com.welratec.server.StoredFile
import com.welratec.server.Version
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The settings screen and the screens it opens: log out, cache, service, web pages, permissions, notifications, about. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Reading LocalApi.server here makes its first access happen before any test in the class.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    /** Each test is a new process: utilcode's cached application must be this one. */
    @Before
    fun freshProcess() = Utils.init(RuntimeEnvironment.getApplication())

    /**
     * Getters, so each use reads the current application and server state.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val state get() = LocalApi.server.state

    /** As the Mine tab opens it (SettingsActivity.launch). */
    private fun settings() =
        Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get().also { idle() }

    @Test
    fun logOutAsksFirstThenEndsTheSessionAndOpensLogin() {
        signedIn()
        // Both callbacks do nothing; what matters is that the logout below also leaves
        // TUILogin.isUserLogined false.
        TUILogin.login(app, 0, "USER_settings", "sig", object : TUICallback() {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
        val settings = settings()
        click("btnLogout")
        assertEquals("确定要退出登录吗?", text("tvMessage"))
        click("btnCancel")
        // Cancelling the dialog keeps the session, and a second logout goes through the
        // confirmation.
        assertTrue(UserCache.isLogin())

        click("btnLogout")
        click("btnConfirm")
        assertFalse(UserCache.isLogin())
        assertFalse(TUILogin.isUserLogined())
        assertTrue(follow(settings) is LoginActivity)
    }

    @Test
    fun clearingTheCacheEmptiesTheCacheFolder() {
        signedIn()
        // The file is 1536 * 1024 bytes, and 1536 * 1024 / 1024 / 1024 = 1.5, which is the size
        // label asserted next.
        File(app.externalCacheDir, "images/a.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1536 * 1024))
        settings()
        assertEquals("1.5M", text("tvCache"))
        click("rlClearCache")
        click("btnConfirm")
        // The folder is left with no entries at all, so the images subfolder is removed along with
        // the file in it.
        assertEquals(0, app.externalCacheDir!!.listFiles()!!.size)
        assertEquals("0.0M", text("tvCache"))
        // The toast is checked only after idle(1100), not right after the size label changes.
        idle(1100)
        assertEquals("清除成功", toast())
    }

    @Test
    fun blacklistAndFeedbackOpenTheirWebPagesAndServiceDials() {
        signedIn()
        val settings = settings()
        // Each pair is a row id and the path it should load; the URL only has to start with
        // H5_PATH plus that path, so anything after it is allowed.
        for ((row, path) in listOf("rlBlacklist" to AppConst.WDHMD, "rlYj" to AppConst.YJFK)) {
            click(row)
            follow(settings)
            val url = shadowOf(view("webView") as WebView).lastLoadedUrl
            assertTrue(url, url.startsWith(AppConst.H5_PATH + path))
        }
        click("rlService")
        // The service row shows the number in a dialog first, and confirming starts ACTION_DIAL
        // with a tel: URI instead of placing a call.
        assertEquals("13000000000", text("tvMessage"))
        click("btnConfirm")
        val dial = started(settings)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13000000000", dial.dataString)
    }

    @Test
    fun permissionRowsShowTheSystemStateAndOpenTheSystemSettings() {
        signedIn()
        // Only CAMERA is granted, so only its row, tvXj, shows a different label from the other
        // four.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The device's settings app, which shows this app's details page.
        val details = ComponentName("com.android.settings", "com.android.settings.AppDetails")
        shadowOf(app.packageManager).addActivityIfNotPresent(details)
        shadowOf(app.packageManager).addIntentFilterForActivity(details, IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("package")
        })
        val settings = settings()
        click("rlSystemPermissions")
        // The permissions screen is built from the intent that settings started, because
        // Robolectric records an intent without starting the activity.
        val permissions = Robolectric.buildActivity(SystemPermissionsActivity::class.java, started(settings)).setup()
        idle()
        assertEquals("已开启", text("tvXj"))
        // distinct() leaves a single element only when all four rows show the same label.
        assertEquals(listOf("去设置"), listOf("tvXc", "tvWz", "tvMkf", "tvQt").map { text(it) }.distinct())

        click("rlWz")
        val opened = started(permissions.get())!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:${app.packageName}", opened.dataString)
        // The user allows the rest there, and comes back.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        // Pausing and resuming makes the screen read the granted permissions again, the way it
        // would when the user comes back from system settings.
        permissions.pause().resume()
        idle()
        assertEquals(listOf("已开启"), listOf("tvXc", "tvWz", "tvXj", "tvMkf", "tvQt").map { text(it) }.distinct())
        assertEquals("所有权限已开启", toast())
    }

    @Test
    fun aNotificationSwitchIsSavedAndReadBack() {
        val user = signedIn()
        val settings = settings()
        // The lambda counts, under the state lock, the server requests whose path ends in
        // updateUserMessageSet, and it counts again on each call.
        val updates = { synchronized(state) { state.requests.count { it.endsWith("updateUserMessageSet") } } }
        val before = updates()
        click("rlNotify")
        follow(settings)
        assertTrue((view("swChat") as Switch).isChecked && (view("swSystem") as Switch).isChecked)
        assertEquals("showing the saved settings saves nothing", before, updates())

        // Turning chat off saves 0 for chat while system stays at 1; the screen is then opened
        // again to check that both are read back.
        click("swChat")
        assertEquals(0, user.chatMessage)
        assertEquals(1, user.systemMessage)
        click("rlNotify")
        follow(settings)
        assertFalse((view("swChat") as Switch).isChecked)
        assertTrue((view("swSystem") as Switch).isChecked)
    }

    @Test
    fun aNewerVersionIsDownloadedAndHandedToTheInstaller() {
        signedIn()
        // A device with its shared storage mounted, where the app keeps the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // These are 20 KiB of varying bytes: byte i is i % 251, so byte 251 is 0 again, and any
        // truncated or shifted copy fails assertArrayEquals.
        val apk = ByteArray(20 * 1024) { (it % 251).toByte() }
        val version = synchronized(state) {
            // The package is stored on the server under the same name that the version's URL ends
            // with, so the download finds it.
            state.files["welratec-1.1.0.apk"] = StoredFile("welratec-1.1.0.apk", "application/vnd.android.package-archive", apk)
            Version(2, "1.1.0", "修复已知问题", state.baseUrl + "files/welratec-1.1.0.apk").also { state.versions += it }
        }
        try {
            val settings = settings()
            click("rlAbout")
            val about = follow(settings)
            assertEquals("版本号:v1.0.0", text("tvVersion"))
            click("rlVersion")
            assertEquals("最新版本: V1.1.0", text("tvVersion"))
            assertEquals("更新内容:\n修复已知问题", text("tvMessage"))
            click("btnConfirm")
            var install = started(about)
            // Polls up to 100 times, idling 100 each round, until the install intent appears.
            repeat(100) { if (install == null) { idle(100); install = started(about) } }
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The saved file is looked up in getExternalFilesDir(null) by the last path segment of
            // the install intent's URI.
            val saved = File(app.getExternalFilesDir(null), install!!.data!!.lastPathSegment!!)
            assertArrayEquals(apk, saved.readBytes())
        } finally {
            // Removing the version afterwards keeps later tests from finding a newer build.
            synchronized(state) { state.versions -= version }
        }
    }

    @Test
    fun aPackageTheServerLacksIsAFailedDownloadNotAnInstall() {
        signedIn()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val version = synchronized(state) {
            // This URL points at a file the server never stored.
            Version(2, "1.1.0", "修复已知问题", state.baseUrl + "files/missing.apk").also { state.versions += it }
        }
        try {
            val settings = settings()
            click("rlAbout")
            val about = follow(settings)
            click("rlVersion")
            click("btnConfirm")
            // Idles until the failure toast appears or the 100 rounds run out, and the next line
            // then asserts it.
            repeat(100) { if (toast() != "下载失败") idle(100) }
            assertEquals("下载失败", toast())
            // After a failed download, no installer intent is started.
            assertNull(started(about))
        } finally {
            synchronized(state) { state.versions -= version }
        }
    }

    @Test
    fun noNewerVersionOnlySaysSoAndTheAgreementsOpen() {
        signedIn()
        val settings = settings()
        click("rlAbout")
        val about = follow(settings)
        click("rlVersion")
        assertEquals("当前已经是最新版本", toast())
        // A build with a higher number but no newer version name.
        val same = Version(3, "1.0.0", "", "").also { synchronized(state) { state.versions += it } }
        try {
            click("rlVersion")
            // find returns null, so no update dialog appears for this entry and only the toast is
            // shown.
            assertNull(find("btnConfirm"))
            assertEquals("当前已经是最新版本", toast())
        } finally {
            synchronized(state) { state.versions -= same }
        }

        // Both agreement rows open ServiceActivity from the about screen.
        click("rlAgreement")
        assertTrue(follow(about) is ServiceActivity)
        click("rlPrivacy")
        assertTrue(follow(about) is ServiceActivity)
    }
}
