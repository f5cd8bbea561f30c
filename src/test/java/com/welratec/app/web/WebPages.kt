package com.welratec.app.web

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.welratec.app.LocalApi
import com.welratec.app.Screens.idle
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.utils.AndroidJS
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.UserCache
import com.welratec.server.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The web tests' own users (mobiles 19711xxxxxx), the web screen as the app opens it, and its bridge as a page calls it. */
internal object WebPages {
    private var lastMobile = 19711000000L

    /** A registered, face-verified user with a name and sex only, logged in past the privacy prompt. */
    fun signIn(): User {
        val state = LocalApi.server.state
        val user = synchronized(state) {
            state.newUser((++lastMobile).toString()).apply {
                registering = false
                faceAuthenticated = 1
                profile.addProperty("nickname", "网页$id")
                profile.addProperty("sex", "MALE")
            }
        }
        UserCache.setShowPrivacy()
        UserCache.saveToken(synchronized(state) { state.issueToken(user) })
        UserCache.saveUserId(user.id.toString())
        return user
    }

    private val opened = mutableListOf<ActivityController<*>>()

    private fun <A : Activity> run(type: Class<A>, intent: Intent?): ActivityController<A> =
        Robolectric.buildActivity(type, intent).setup().also { opened += it; idle() }

    /** The screen that [launch] starts from another screen, as the system starts it. */
    fun <A : Activity> started(type: Class<A>, launch: (Activity) -> Unit): ActivityController<A> {
        val from = run(Activity::class.java, null).get()
        launch(from)
        return run(type, shadowOf(from).nextStartedActivity)
    }

    /** Starts the screen that [from] (or the app) last started, as the system would. */
    fun follow(from: Activity): Activity {
        val next = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: error("nothing was started from ${from.javaClass.simpleName}")
        @Suppress("UNCHECKED_CAST")
        return run(Class.forName(next.component!!.className) as Class<Activity>, next).get()
    }

    /** Ends the screens a test started, so that their broadcast receivers don't outlive it. */
    fun closeAll() {
        opened.asReversed().forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
        opened.clear()
    }

    /** The chat login the app makes once the user is in. */
    fun imLogin(user: User) = TUILogin.login(RuntimeEnvironment.getApplication(), 0, "USER_${user.id}", "sig", object : TUICallback() {
        override fun onSuccess() {}
        override fun onError(errorCode: Int, errorMessage: String?) {}
    })

    /** WebViewActivity as WebViewActivity.launch starts it, on the H5 page [path]. */
    fun open(path: String) = started(WebViewActivity::class.java) { WebViewActivity.launch(it, PathBuilder().path(path).build()) }

    fun home() = started(UserHomeActivity::class.java) { UserHomeActivity.launch(it) }

    /** The text of the last toast, the app's own or one of the utility library's. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The object the page reaches as window.android. */
    fun bridge(web: WebViewActivity) = shadowOf(web.binding.webView).getJavascriptInterface("android") as AndroidJS

    /** The last script the app ran in the page. */
    fun script(web: WebViewActivity): String? = shadowOf(web.binding.webView).lastEvaluatedJavascript
}
