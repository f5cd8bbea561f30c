package com.welratec.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.welratec.server.ApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The app's HTTP API stand-in, started once; AppConst.HOST is pointed at it before the app starts. */
object LocalApi {
    val server: ApiServer by lazy {
        ApiServer().start().also { System.setProperty("welratec.host", it.baseUrl) }
    }
}

/** Drives the app's screens as a user would: every window (activities, dialogs, popups), by view id name. */
object Screens {

    /** Runs what the main looper has due, and lets background work (HTTP, io) finish. */
    fun idle(ms: Long = 300) {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 20 + 1))
            Thread.sleep(ms / 20 + 1)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until [done] holds (an answer from the server has been shown), for at most [ms]; tells whether it did. */
    fun await(ms: Long = 5000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < end) idle(100)
        return runCatching(done).getOrDefault(false)
    }

    @Suppress("UNCHECKED_CAST")
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(instance) as List<View>).filter { it.isShown && activityOf(it)?.isFinishing != true }
    }

    private fun activityOf(v: View): Activity? =
        generateSequence(v.context) { (it as? android.content.ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()

    private fun all(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(all(v.getChildAt(i)))
    }

    fun idName(v: View): String? = if (v.id == View.NO_ID) null else
        runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** The visible view with this id name in the top-most window that has one. */
    fun find(id: String): View? = roots().asReversed().asSequence()
        .flatMap { all(it) }.firstOrNull { it.isShown && idName(it) == id }

    fun view(id: String): View = find(id) ?: error("no visible view '$id' on screen:\n${dump()}")

    /** Taps like a user, who doesn't tap twice within the app's 500 ms click throttle. */
    fun click(id: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view(id).performClick()
        idle()
    }

    fun type(id: String, text: String) {
        (view(id) as EditText).setText(text)
        idle(50)
    }

    fun text(id: String): String = (view(id) as TextView).text.toString()

    /** Each visible view of every window: class, id name and text. */
    fun dump(): String = buildString {
        roots().forEach { root ->
            all(root).filter { it.isShown }.forEach { v ->
                val depth = generateSequence(v.parent) { it.parent }.takeWhile { it is View }.count()
                val text = (v as? TextView)?.let { tv -> tv.text?.toString()?.takeIf { it.isNotBlank() } ?: tv.hint?.let { "hint: $it" } }
                append("  ".repeat(depth)).append(v.javaClass.simpleName)
                idName(v)?.let { append(" #").append(it) }
                text?.let { append(" \"").append(it.replace("\n", " ")).append('"') }
                append('\n')
            }
        }
    }

    /** Draws every window into one PNG. */
    fun png(file: File) {
        val roots = roots()
        val w = roots.maxOf { it.width }.coerceAtLeast(1)
        val h = roots.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        roots.forEach { root ->
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); root.draw(canvas); canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Starts the activity that [from] last started, as the system would. */
    fun follow(from: Activity): Activity {
        val next: Intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: error("nothing was started from ${from.javaClass.simpleName}")
        val activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        idle()
        return activity
    }
}
