/*
 * Walks one failed face check. AvatarAuthActivity opens for a new account whose face image lies on
 * the local server, and it refuses to submit before its agreement is ticked. It then runs the
 * liveness check with a failing result and lands on FaceVerificationFailedActivity. The detector's
 * result and the server's verdict are both set to fail for the same token.
 */
package com.welratec.app.registration

import android.content.Intent
import com.netease.nis.alivedetected.AliveDetector
import com.welratec.app.LocalApi
import com.welratec.app.Screens.click
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.idle
import com.welratec.app.Screens.text
import com.welratec.app.pages.face.FaceVerificationFailedActivity
import com.welratec.app.pages.mine.AvatarAuthActivity
import com.welratec.app.registration.SignUp.toasted
import com.welratec.app.utils.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Face verification: the agreement, the liveness check, and what a failed check shows. */
@RunWith(RobolectricTestRunner::class)
class FaceVerificationTest {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    private val state = LocalApi.server.state

    @Test
    fun aFailedLivenessCheckShowsTheFailureScreenAndAuthenticatesNothing() {
        UserCache.clearUserLogin()
        UserCache.setShowPrivacy()
        val (user, mobile) = SignUp.newAccount()
        val app = RuntimeEnvironment.getApplication()
        val auth = Robolectric.buildActivity(AvatarAuthActivity::class.java,
            Intent(app, AvatarAuthActivity::class.java).putExtra(AvatarAuthActivity.EXTRA_FACE_URL, "${state.baseUrl}files/face.png"))
            .setup().get()
        idle()

        click("btnSubmit")
        assertTrue(toasted("请阅读并同意协议"))
        // While the box is unticked, submitting only toasts and starts nothing.
        assertNull(shadowOf(auth).peekNextStartedActivity())

        click("cbChecked")
        val token = "check-$mobile"
        synchronized(state) { state.livenessVerdicts[token] = false }
        // The token check-<mobile> ties the detector's test result to the server's verdict, so
        // both are set before submitting.
        AliveDetector.setTestResult(false, token)
        click("btnSubmit")
        val check = follow(auth)
        val failed = follow(check)
        assertTrue(failed is FaceVerificationFailedActivity)
        // The check screen closes once the failure screen opens.
        assertTrue(check.isFinishing)
        assertEquals("当前头像和扫脸信息差异过大", text("tv_failure_reason"))
        // The user's face stays unauthenticated.
        assertEquals(0, user.faceAuthenticated)

        click("btnVerify")
        assertTrue(failed.isFinishing)
    }
}
