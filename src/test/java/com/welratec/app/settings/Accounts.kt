package com.welratec.app.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.widget.TextView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welratec.app.LocalApi
import com.welratec.app.Screens.idle
import com.welratec.app.utils.UserCache
import com.welratec.app.wxapi.WXEntryActivity
import com.welratec.server.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A new, registered account on the server (this area's mobiles: 17791xxxxxx), logged in on the app. */
internal fun signedIn(withMobile: Boolean = true, password: String? = null): User {
    UserCache.clearUserLogin()
    UserCache.setShowPrivacy()
    val state = LocalApi.server.state
    val user = synchronized(state) {
        state.newUser(if (withMobile) "17791%06d".format(state.nextId()) else null).also { it.registering = false; it.password = password }
    }
    UserCache.saveToken(synchronized(state) { state.issueToken(user) })
    return user
}

/** The text of the last toast: the app's own (Toast.makeText) or utilcode's ToastUtils, which shows its own view. */
internal fun toast(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** The activity that [from] (or the app) last asked the system to start, without starting it. */
internal fun started(from: Activity): Intent? =
    shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Plays WeChat on the device: installed, and answering the app's auth request as WeChat does. */
internal object WeChat {
    fun install() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
    }

    /** The SendAuth request that the app sent to WeChat from [from]. */
    fun request(from: Activity): SendAuth.Req {
        val sent = started(from) ?: error("nothing was sent to WeChat")
        check(sent.component?.packageName == "com.tencent.mm") { "not sent to WeChat: $sent" }
        return SendAuth.Req(sent.extras)
    }

    /** WeChat's answer, delivered to the app's wxapi.WXEntryActivity through the SDK's own channel. */
    fun answer(errCode: Int, code: String? = null) {
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle()
        SendAuth.Resp().apply { this.errCode = errCode; this.code = code; state = "welratec_login" }.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; content = "weixin://sendresp"; this.bundle = bundle })
        val intent = shadowOf(app).nextStartedActivity
        check(intent.component?.className == WXEntryActivity::class.java.name) { "WeChat's answer went to $intent" }
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
        idle()
    }
}
