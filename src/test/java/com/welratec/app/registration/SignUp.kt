package com.welratec.app.registration

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.welratec.app.LocalApi
import com.welratec.app.Screens
import com.welratec.app.Screens.click
import com.welratec.app.Screens.idle
import com.welratec.app.Screens.type
import com.welratec.app.pages.user.RegistrationActivity
import com.welratec.app.utils.UserCache
import com.welratec.server.User
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** What the registration tests do as a user: a new account, the steps, the album, returning results. */
object SignUp {
    private var next = 0

    /** A new account that the first SMS login made and that still has to register, logged in here. */
    fun newAccount(): Pair<User, String> {
        val state = LocalApi.server.state
        val mobile = "1385550%04d".format(++next)
        val token = synchronized(state) { state.issueToken(state.newUser(mobile)) }
        UserCache.saveToken(token)
        UserCache.savePhone(mobile)
        return synchronized(state) { state.userByMobile(mobile)!! } to mobile
    }

    /** RegistrationActivity as RegistrationActivity.launch starts it. */
    fun open(): RegistrationActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(RegistrationActivity::class.java, Intent(app, RegistrationActivity::class.java))
            .setup().get().also { idle() }
    }

    fun stepOne(name: String = "小北", year: String = "1995", month: String = "6", day: String = "15") {
        type("etName", name); type("etYear", year); type("etMonth", month); type("etDay", day); type("etHeight", "168")
        click("llWoMan")
    }

    /** From step 1 to step 6: one taste chosen, the optional steps skipped. */
    fun toStepSix() {
        stepOne(); click("btnNext")
        tap("辣"); click("btnNext")
        repeat(3) { click("tvSkip") }
    }

    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    /** Whether a toast said [text], as Toast.makeText or as utilcode's ToastUtils (a custom view) shows it. */
    fun toasted(text: String): Boolean = ShadowToast.showedToast(text) ||
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { toast ->
            @Suppress("DEPRECATION") val view = toast.view
            view != null && all(view).any { it is TextView && it.text.toString() == text }
        }

    /** Taps the list item that shows [text]. */
    fun tap(text: String) {
        val label = Screens.roots().asReversed().asSequence().flatMap { all(it) }
            .first { it is TextView && it.isShown && it.text.toString() == text }
        var item = label
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        idle()
    }

    /** Taps the view [id] of the photo wall's item [position]. */
    fun tapPhoto(position: Int, id: Int) {
        (Screens.view("rvPhotoWall") as RecyclerView).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(id).performClick()
        idle()
    }

    /** Chooses these images in the album that ImagePickers opened: small real PNG files. */
    fun pick(vararg names: String) {
        val files = names.map { name ->
            File.createTempFile("photo-$name", ".png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
        }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(files.map { LocalMedia().apply { realPath = it.path } }))
        idle()
    }

    /** Hands the result that [child] finished with to [parent], which started it for a result. */
    fun returnTo(parent: Activity, child: Activity) {
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        idle()
    }
}
