// Stand-in for AndroidAutoSize (me.jessyan.autosize), a small library that is not served. It does
// the conversion for real: the activity's density becomes its screen size in pixels over the
// design size in dp, so that the design size fills the screen.
package me.jessyan.autosize

import android.app.Activity
import android.util.DisplayMetrics

object AutoSize {
    @JvmStatic
    fun autoConvertDensity(activity: Activity, sizeInDp: Float, isBaseOnWidth: Boolean) {
        val metrics = activity.resources.displayMetrics
        val density = (if (isBaseOnWidth) metrics.widthPixels else metrics.heightPixels) / sizeInDp
        metrics.density = density
        metrics.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
        metrics.scaledDensity = density * activity.resources.configuration.fontScale
    }
}
