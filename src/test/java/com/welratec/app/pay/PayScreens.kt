package com.welratec.app.pay

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.utils.UserCache
import com.welratec.server.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Users of the pay tests (mobiles 13807xxxxxx), and what the shared Screens helper lacks. */
internal object PayScreens {
    private var seq = 0

    /** A new registered user holding [tickets] meal tickets. */
    fun user(tickets: Int = 0): User {
        val state = LocalApi.server.state
        return synchronized(state) {
            state.newUser("13807%06d".format(++seq)).apply {
                registering = false
                this.tickets = tickets
                profile.addProperty("nickname", "食客$seq")
                profile.addProperty("sex", "MALE")
            }
        }
    }

    /** A new user as [user], logged in on the app. */
    fun login(tickets: Int = 0): User = user(tickets).also {
        val state = LocalApi.server.state
        UserCache.saveToken(synchronized(state) { state.issueToken(it) })
        UserCache.saveUserId(it.id.toString())
    }

    /** Opens the screen that [launch] starts from another screen, as the app opens it. */
    fun open(launch: (AppCompatActivity) -> Unit): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        launch(host)
        return Screens.follow(host)
    }

    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    /** Taps the visible view of the top-most window that shows exactly [text], or its nearest clickable parent. */
    fun clickText(text: String) {
        Screens.idle(50)
        val view = Screens.roots().asReversed().asSequence().flatMap { all(it) }
            .firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text } ?: error("no '$text' on screen:\n${Screens.dump()}")
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        Screens.idle()
    }

    /** Taps the link of [id]'s text that covers [word]. */
    fun clickLink(id: String, word: String) {
        val text = Screens.view(id) as TextView
        val spanned = text.text as Spanned
        val at = spanned.indexOf(word)
        spanned.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(text)
        Screens.idle()
    }

    /** The text of the latest toast: the app's own, or one of ToastUtils, which shows it in a view of its own. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { all(it) }?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()?.toString()

    /** Whatever [from] or the app started last, without starting it. */
    fun started(from: Activity): Intent? =
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/**
 * The test acting for the WeChat app on this device: it is installed, receives what the app sends it,
 * and answers a payment request as the user did there.
 */
internal object WeChatApp {
    private const val PACKAGE = "com.tencent.mm"

    fun install() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            applicationInfo = ApplicationInfo().apply {
                packageName = PACKAGE
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "$PACKAGE.PayEntry") }
            }
        })
    }

    /** What the app last sent to WeChat. */
    fun received(from: Activity): Bundle {
        val intent = PayScreens.started(from) ?: error("nothing was sent to WeChat")
        check(intent.component?.packageName == PACKAGE) { "sent to ${intent.component}" }
        return intent.extras!!
    }

    /** Answers the payment [request] into the app's WXPayEntryActivity: paid, or cancelled by the user. */
    fun answerPay(request: Bundle, paid: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val resp = PayResp().apply {
            errCode = if (paid) BaseResp.ErrCode.ERR_OK else BaseResp.ErrCode.ERR_USER_CANCEL
            prepayId = request.getString("_wxapi_payreq_prepayid")
        }
        val wechat = object : ContextWrapper(app) { override fun getPackageName() = PACKAGE }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "${app.packageName}.wxapi.WXPayEntryActivity"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        val intent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        Screens.idle()
    }
}
