package com.welratec.app.user

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.widget.WheelView
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.Screens.click
import com.welratec.app.Screens.idle
import com.welratec.app.Screens.type
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.welratec.app.utils.UserCache
import com.welratec.server.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random

/** What the account tests share: screens opened by their own launch, the server's codes, the last tip. */
internal object Account {
    val state get() = LocalApi.server.state

    /** A mobile number the server doesn't know yet. */
    fun newMobile(): String = generateSequence { "1370%07d".format(Random.nextInt(10_000_000)) }
        .first { synchronized(state) { state.userByMobile(it) == null && it !in state.smsCodes } }

    fun code(mobile: String): String? = synchronized(state) { state.smsCodes[mobile] }

    fun user(mobile: String): User? = synchronized(state) { state.userByMobile(mobile) }

    /** A user who has finished registering. */
    fun registered(mobile: String = newMobile(), password: String? = null): User =
        synchronized(state) { state.newUser(mobile).apply { registering = false; this.password = password } }

    /** Opens the screen that [launch] starts, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> open(launch: (Context) -> Unit): A {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(caller)
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()
            .also { idle() }
    }

    /** The screen [from] asked for last, without opening it. */
    fun next(from: Activity): String? = shadowOf(from).peekNextStartedActivity()?.component?.shortClassName?.substringAfterLast('.')

    /** The text of the last toast, whether made with a text or with a view (ToastUtils). */
    fun tip(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }
            ?: toast.view?.let { v -> texts(v).firstOrNull { it.isNotEmpty() } }
    }

    private fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /** A logged-in user, as a login leaves the app. */
    fun loggedIn(user: User): User = user.also {
        UserCache.saveToken(synchronized(state) { state.issueToken(it) })
        UserCache.saveLoginStatus(true)
    }

    /** Plays WeChat: installed on this device, it answers a request with [resp] through the app's WXEntryActivity. */
    @Suppress("UNCHECKED_CAST")
    fun weChatAnswers(resp: BaseResp) {
        val wechat = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            var sent: Intent? = null
            override fun getPackageName() = WECHAT
            override fun startActivity(intent: Intent) { sent = intent }
        }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = RuntimeEnvironment.getApplication().packageName
            content = "weixin://sendresp"
            launchMode = 0
            bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        })
        val intent = wechat.sent ?: error("WeChat could not answer")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        idle()
    }

    const val WECHAT = "com.tencent.mm"

    fun installWeChat() = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
        PackageInfo().apply { packageName = WECHAT; applicationInfo = ApplicationInfo().apply { packageName = WECHAT } })

    /** Types the phone, asks for a code and types the code the server sent. */
    fun enterCode(mobile: String) {
        type("etPhone", mobile)
        click("btnGetCode")
        type("etCode", code(mobile) ?: error("no code was sent to $mobile: ${tip()}"))
    }

    /** Taps the link of [text] in the text view [id]. */
    fun tapLink(id: String, text: String) {
        val view = Screens.view(id) as TextView
        val spanned = view.text as Spanned
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .first { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == text }
            .onClick(view)
        idle()
    }

    /** Taps the row [rows] below the selected one on the visible option wheel. */
    fun tapWheelRow(rows: Int) {
        val wheel = Screens.roots().asReversed().firstNotNullOf { findWheel(it) }
        val y = wheel.height / 2f + rows * 40 * wheel.resources.displayMetrics.density
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, wheel.width / 2f, y, 0))
        }
        idle(50)
    }

    private fun findWheel(v: View): WheelView? = v as? WheelView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWheel(g.getChildAt(it)) } }
}
