/*
 * Forwards each click on a View to the RUM tracker, passing this object's class as the source.
 */
package com.welratec.app.pages.mine

import android.view.View
import com.alibabacloud.rum.android.sdk.track.TrackInstrument

internal object PersonaInfoClickTracker : (View) -> Unit {

    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(javaClass, it)
    }
}
