package com.welratec.app.message

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.pages.SplashActivity
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.utils.IMSendUtil
import com.welratec.app.utils.UserCache
import com.welratec.server.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.charset.StandardCharsets
import java.time.Duration

/** Users, logins and taps for the messages tests. */
object Chats {
    val state get() = LocalApi.server.state

    fun reset() {
        UserCache.clearUserLogin()
        UserCache.setShowPrivacy()
        IMSendUtil.logoutIM()
        Screens.idle(50)
    }

    fun user(nickname: String): User = synchronized(state) {
        state.newUser(null).apply { registering = false; profile.addProperty("nickname", nickname) }
    }

    /** What a login leaves in the app's cache. */
    fun appLogin(user: User) {
        UserCache.saveToken(synchronized(state) { state.issueToken(user) })
        UserCache.saveUserId(user.id.toString())
    }

    /** The chat login of [user], with the IM account the server keeps for it. */
    fun imLogin(user: User) {
        TUILogin.login(RuntimeEnvironment.getApplication(), 0, "USER_${user.id}", "sig", object : TUICallback() {
            override fun onSuccess() {}
            override fun onError(errorCode: Int, errorMessage: String?) = error(errorMessage ?: "")
        })
    }

    /** The logged-in IM user's messages with [other], oldest first. */
    fun history(other: User): List<V2TIMMessage> {
        var result: List<V2TIMMessage> = emptyList()
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { userID = "USER_${other.id}"; count = 100 },
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) { result = t.reversed() }
                override fun onError(code: Int, desc: String?) = error(desc ?: "")
            })
        return result
    }

    val mustSend = object : V2TIMSendCallback<V2TIMMessage> {
        override fun onSuccess(t: V2TIMMessage?) {}
        override fun onError(code: Int, desc: String?) = error("not sent: $code $desc")
    }

    fun payload(message: V2TIMMessage) = message.customElem?.data?.let { String(it, StandardCharsets.UTF_8) } ?: message.textElem.text

    /** The app started from its launcher by a logged-in user: the main screen, on the home tab. */
    fun mainScreen(): ActivityController<UserHomeActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.welratec.app")).setup().get()
        Screens.idle()
        return Robolectric.buildActivity(UserHomeActivity::class.java, started(splash)).setup().also { Screens.idle() }
    }

    /** The main screen's news tab, tapped. */
    fun newsTab(): ActivityController<UserHomeActivity> = mainScreen().also { tap(it.get().binding.btnTabNews) }

    fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity
        ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: error("nothing was started")

    inline fun <reified T : Fragment> FragmentActivity.fragment(): T = fragments(supportFragmentManager).filterIsInstance<T>().first()

    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Runs [check] until it passes, letting the screens and the server work in between (at most about 10 s). */
    fun eventually(check: () -> Unit) {
        repeat(40) {
            if (runCatching(check).isSuccess) return
            Screens.idle(250)
        }
        check()
    }

    /** Lets [ms] pass on the main thread's clock, so that what the screens posted for later runs. */
    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A user's tap, past the app's 500 ms click throttle. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        check(view.isShown) { "not shown: $view" }
        view.performClick()
        Screens.idle()
    }

    /** Taps what shows [text]: the nearest view around it that reacts to a tap. */
    fun tapText(text: String) {
        val label = shown().firstOrNull { (it as? TextView)?.text?.toString() == text } ?: error("no '$text' on screen:\n${Screens.dump()}")
        tap(generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() })
    }

    /** The texts of the shown views with this id name, in [root] or else top-most window first. */
    fun texts(id: String, root: View? = null): List<String> =
        shown(root).filter { Screens.idName(it) == id }.map { (it as TextView).text.toString() }.toList()

    private fun shown(root: View? = null): Sequence<View> =
        (root?.let { listOf(it) } ?: Screens.roots().asReversed()).asSequence().flatMap { all(it) }.filter { it.isShown }

    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }
}
