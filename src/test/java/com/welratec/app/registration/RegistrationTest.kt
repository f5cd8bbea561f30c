/*
 * Drives RegistrationActivity's six steps against the local server, with SignUp helpers that fill
 * step one, tap tags and pick photos. The first test goes the whole way: launcher intent, SMS
 * login with the code read from server state, password, the six steps, a passing liveness check,
 * the welcome screen and UserHomeActivity. It then checks the profile the server saved. The other
 * tests cover each step's rules, going back, the saved draft, camera permission, a release under
 * review and a failed photo upload. Before each test the login is cleared and the camera granted,
 * so only the test that denies it sees a refusal.
 */
package com.welratec.app.registration

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.netease.nis.alivedetected.AliveDetector
import com.welratec.app.LocalApi
import com.welratec.app.R
import com.welratec.app.Screens.click
import com.welratec.app.Screens.find
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.idle
import com.welratec.app.Screens.text
import com.welratec.app.Screens.type
import com.welratec.app.Screens.view
import com.welratec.app.pages.SplashActivity
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.user.RegistrationActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import com.welratec.app.registration.SignUp.pick
import com.welratec.app.registration.SignUp.returnTo
import com.welratec.app.registration.SignUp.tap
import com.welratec.app.registration.SignUp.tapPhoto
import com.welratec.app.registration.SignUp.toasted
import com.welratec.app.utils.RegisterUtils
import com.welratec.app.utils.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.time.LocalDate

/** Registration in six steps after the first SMS login, the welcome screen, and the way to the main screen. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    private val state = LocalApi.server.state

    @Before
    fun loggedOut() {
        UserCache.clearUserLogin()
        UserCache.setShowPrivacy()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun aNewUserSignsUpFromTheLoginScreenToTheMainScreen() {
        val mobile = "13855560001"
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.welratec.app")).setup().get()
        idle()
        val login = follow(splash)
        click("cbChecked"); type("etPhone", mobile); click("btnGetCode")
        // The code the server sent for this mobile; getValue fails if none was requested.
        type("etCode", synchronized(state) { state.smsCodes.getValue(mobile) }); click("btnLogin")
        val password = follow(login)
        type("etPassword1", "abc123"); type("etPassword2", "abc123"); click("btnNext")
        val registration = follow(password)

        SignUp.stepOne(); click("btnNext")
        // Step two greets the nickname that SignUp.stepOne types by default.
        assertEquals("很高兴遇见你，小北", text("tvTitle"))
        tap("辣"); click("btnNext")
        tap("跑步"); click("btnNext")
        tap("INTJ"); click("btnNext")
        assertEquals("1、理想的周末", text("tv_question_1"))
        type("et_question_1", "去公园散步"); click("btnNext")
        assertEquals("6/6", text("tvProgress"))

        tapPhoto(0, R.id.ivPhotoUrl); pick("a", "b", "c")
        // Three wall photos alone do not enable Next while the avatar is still missing.
        assertFalse(view("btnNext").isEnabled)
        // Picking the avatar photo leads on to the face check's agreement screen.
        click("ivPhotoUrl"); pick("face")
        val auth = follow(registration)
        click("cbChecked")
        val token = "check-$mobile"
        // A passing verdict for the token the detector reports, check-<mobile>.
        synchronized(state) { state.livenessVerdicts[token] = true }
        AliveDetector.setTestResult(true, token)
        click("btnSubmit")
        val check = follow(auth)
        val success = follow(check)
        // Gives the success screen time to show the avatar image before it is checked.
        idle(1200)
        assertNotNull((view("iv_avatar2") as ImageView).drawable)
        click("btnVerify")
        // The screens are walked back in the reverse of the order they were opened, down to
        // registration.
        returnTo(check, success); returnTo(auth, check); returnTo(registration, auth)
        assertEquals("已认证", text("tvRenZheng"))

        click("btnNext")
        val welcome = follow(registration)
        click("btnNext")
        assertTrue(follow(welcome) is UserHomeActivity)

        val user = synchronized(state) { state.userByMobile(mobile)!! }
        val profile = user.profile
        assertFalse(user.registering)
        // The values SignUp.stepOne enters by default, as the server saved them.
        assertEquals(listOf("小北", "FEMALE", "1995-06-15", "168"), listOf("nickname", "sex", "birthday", "height").map { profile.get(it).asString })
        // The first entry of each tag list is the tag tapped in steps two to four.
        assertEquals(listOf("辣", "跑步", "INTJ"), listOf("eatList", "otherList", "mbtiList").map { profile.getAsJsonArray(it)[0].asJsonObject.get("tagName").asString })
        assertEquals("去公园散步", profile.getAsJsonArray("userAskList")[0].asJsonObject.get("askPrompt").asString)
        // Only wall entries with an image URL count, and the three picked ones must be there.
        assertEquals(3, profile.getAsJsonArray("photoWallList").count { !it.asJsonObject.get("imageUrl").asString.isNullOrEmpty() })
        assertEquals(user.faceUrl, profile.get("avatar").asString)
        assertEquals(1, user.faceAuthenticated)
        // Finishing leaves FIRST_COUPON in the memory cache and clears the local draft for this
        // mobile.
        assertTrue(CacheMemoryStaticUtils.get<Any>("FIRST_COUPON") != null)
        assertNull(RegisterUtils.getRegisterInfo(mobile))
    }

    @Test
    fun stepOneNeedsANicknameABirthdayAndAnAdult() {
        SignUp.newAccount()
        val registration = SignUp.open()
        SignUp.stepOne(name = "")
        assertFalse(view("btnNext").isEnabled)
        type("etName", "小北"); type("etDay", "")
        assertFalse(view("btnNext").isEnabled)

        // Eighteen years old tomorrow: refused.
        val tomorrow = LocalDate.now().minusYears(18).plusDays(1)
        SignUp.stepOne(year = "${tomorrow.year}", month = "${tomorrow.monthValue}", day = "${tomorrow.dayOfMonth}")
        click("btnNext")
        assertTrue(toasted("为保障您的使用安全，请确认您已满18周岁"))
        // After the refusal, the screen stays at step one.
        assertEquals("1/6", text("tvProgress"))

        SignUp.stepOne()
        click("btnNext")
        assertEquals("2/6", text("tvProgress"))

        // Back goes one step back, and at step 1 keeps the screen.
        registration.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals("1/6", text("tvProgress"))
        registration.onBackPressedDispatcher.onBackPressed(); idle()
        assertFalse(registration.isFinishing)
    }

    @Test
    fun tasteNeedsAChoiceWhileInterestsMbtiAndQuestionsMayBeSkipped() {
        SignUp.newAccount()
        SignUp.open()
        SignUp.stepOne(); click("btnNext")
        // Taste has no skip and Next waits for a choice; a second tap on the same tag unselects
        // it.
        assertFalse(view("btnNext").isEnabled)
        assertNull(find("tvSkip"))
        tap("辣")
        assertTrue(view("btnNext").isEnabled)
        tap("辣")
        assertFalse(view("btnNext").isEnabled)
        tap("甜"); click("btnNext")
        // Going back keeps the chosen taste, so Next is enabled again.
        click("btnLeft")
        assertTrue(view("btnNext").isEnabled)
        click("btnNext")
        // Interests, MBTI and questions each start with Next disabled and can be skipped; each
        // skip moves the progress from step/6 to step+1/6.
        for (step in 3..5) {
            assertFalse(view("btnNext").isEnabled)
            click("tvSkip")
            assertEquals("${step + 1}/6", text("tvProgress"))
        }
    }

    @Test
    fun theDraftSurvivesLeavingAndComingBack() {
        SignUp.newAccount()
        val first = SignUp.open()
        SignUp.stepOne(); click("btnNext")
        tap("咸鲜"); click("btnNext")
        // The screen is finished after step two; the draft must keep step one's fields and the
        // tapped taste.
        first.finish(); idle()

        SignUp.open()
        assertEquals(listOf("小北", "1995", "6", "15", "168"), listOf("etName", "etYear", "etMonth", "etDay", "etHeight").map { text(it) })
        click("btnNext")
        // The earlier taste is kept, so step two allows Next at once.
        assertTrue(view("btnNext").isEnabled)
        click("btnNext")
        assertEquals("3/6", text("tvProgress"))
    }

    @Test
    fun stepSixWantsTheCameraAnAvatarAndThreePhotos() {
        SignUp.newAccount()
        val registration = SignUp.open()
        SignUp.toStepSix()
        tapPhoto(0, R.id.ivPhotoUrl); pick("a", "b", "c")
        // Clearing the first of three photos leaves two, moved to the front slots 0 and 1.
        tapPhoto(0, R.id.ivClear)
        val wall = view("rvPhotoWall") as RecyclerView
        assertEquals(listOf(true, true, false, false, false),
            (0..4).map { wall.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.ivClear).isShown })
        assertFalse(view("btnNext").isEnabled)

        // The camera is denied now, so picking the avatar meets a permission request, answered
        // below with -1, PackageManager.PERMISSION_DENIED.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        click("ivPhotoUrl"); pick("face")
        val asked = shadowOf(registration).lastRequestedPermission
        registration.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(-1))
        idle()
        assertTrue(toasted("请授权相机权限"))
        // Drains every start recorded for the screen.
        val started = generateSequence { shadowOf(registration).nextStartedActivity }.map { it.component?.className }.toList()
        // Only the album opened: no face check, and no settings prompt besides the app's own tip.
        assertEquals(setOf(PictureSelectorSupporterActivity::class.java.name), started.filterNotNull().toSet())
    }

    @Test
    fun aReleaseUnderReviewSavesOnlyTheBasicProfile() {
        val (user, _) = SignUp.newAccount()
        // The server lists 1.0.0 as under review only for this block; the finally removes it again
        // even if the block fails.
        synchronized(state) { state.versionsInReview += "1.0.0" }
        try {
            val registration = SignUp.open()
            SignUp.toStepSix()
            // Under review, step six allows Next at once.
            assertTrue(view("btnNext").isEnabled)
            click("btnNext")
            val welcome = follow(registration)
            click("btnNext")
            assertTrue(follow(welcome) is UserHomeActivity)
        } finally {
            synchronized(state) { state.versionsInReview -= "1.0.0" }
        }
        assertEquals("小北", user.profile.get("nickname").asString)
        // Only the basic profile is saved: the nickname is there, but no userTagList.
        assertFalse(user.profile.has("userTagList"))
        assertFalse(user.registering)
    }

    @Test
    fun anEditMadeJustBeforeLeavingIsKept() {
        SignUp.newAccount()
        val app = RuntimeEnvironment.getApplication()
        // Built directly to keep the controller, so the screen can be paused, stopped and
        // destroyed without finish.
        val first = Robolectric.buildActivity(RegistrationActivity::class.java, Intent(app, RegistrationActivity::class.java)).setup().also { idle() }
        SignUp.stepOne(); type("etHeight", "171")
        // Destroyed right after the edit, without finish; the new height must still be in the
        // draft.
        first.pause().stop().destroy(); idle()

        SignUp.open()
        assertEquals("171", text("etHeight"))
    }

    @Test
    fun aPhotoThatFailsToUploadLeavesTheOthersAtTheFront() {
        SignUp.newAccount()
        SignUp.open()
        SignUp.toStepSix()
        // The gallery library ignores a tap within 600 ms of its last one, a time kept across tests.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        tapPhoto(0, R.id.ivPhotoUrl)
        val shot = File.createTempFile("photo", ".png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        // The picker's result listener is called directly with three paths, the middle one naming
        // a file that does not exist.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(listOf(shot.path, shot.path + ".gone", shot.path).mapTo(ArrayList()) { LocalMedia().apply { realPath = it } })
        idle()
        val wall = view("rvPhotoWall") as RecyclerView
        // The two good photos fill slots 0 and 1, with no gap where the missing one would have
        // gone.
        assertEquals(listOf(true, true, false, false, false),
            (0..4).map { wall.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.ivClear).isShown })
    }
}
