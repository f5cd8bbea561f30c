/*
 * Pairs an ImageView with a Float angle in read-only properties.
 */
package com.welratec.app.repository.model

import android.widget.ImageView

data class TargetData(val view: ImageView, val angle: Float)
