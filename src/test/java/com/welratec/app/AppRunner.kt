package com.welratec.app

import android.content.Intent
import com.welratec.app.Screens.click
import com.welratec.app.Screens.dump
import com.welratec.app.Screens.follow
import com.welratec.app.Screens.idle
import com.welratec.app.pages.SplashActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a user would, with the HTTP API's stand-in running, and prints each screen it
 * shows (class, id and text of every visible view), writing a PNG of each to target/screens/.
 * Not a test (plain `mvn test` skips it): `mvn -q test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {

    companion object {
        @BeforeClass @JvmStatic
        fun api() {
            LocalApi.server
        }
    }

    private var shot = 0

    private fun show(title: String) {
        println("\n===== ${++shot}. $title =====\n${dump()}")
        val file = File("target/screens/%02d.png".format(shot))
        Screens.png(file)
        println("(picture: $file)")
    }

    @Test
    fun run() {
        val splash = Robolectric.buildActivity(
            SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.welratec.app")
        ).setup().get()
        idle()
        show("launcher: the privacy prompt")
        click("btnConfirm")
        follow(splash)
        show("after agreeing: the login screen")
    }
}
