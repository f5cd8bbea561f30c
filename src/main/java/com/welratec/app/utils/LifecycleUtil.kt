package com.welratec.app.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.lang.ref.WeakReference

/**
 * Follows the app's activities: which one is current, and when the app comes back to the
 * foreground.
 */
object LifecycleUtil {
    private var currentActivity: WeakReference<Activity>? = null

    /**
     * Activities started and not yet stopped; 0 means the app is in the background.
     */
    private var startedCount = 0
    private var wentToBackground = false

    /**
     * Keeps the last created or resumed activity as the current one, until it is destroyed.
     */
    fun initLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : ActivityCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity?.get() === activity) currentActivity = null
            }
        })
    }

    /**
     * When the app comes back from the background, sends the local broadcast
     * "native.fragment-Foreground" (the explore page reloads on it).
     */
    fun initLifecycleObserver(application: Application) {
        application.registerActivityLifecycleCallbacks(object : ActivityCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                startedCount++
                if (startedCount == 1 && wentToBackground) {
                    wentToBackground = false
                    LocalBroadcastManager.getInstance(application)
                        .sendBroadcast(Intent("native.fragment-Foreground"))
                }
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount == 0 && !activity.isChangingConfigurations) wentToBackground = true
            }
        })
    }

    fun getCurrentActivity(): Activity? = currentActivity?.get()

    private open class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
