/*
 * Passes waitTime, defaulting to 500, and block on to QMUI's onClick.
 */
package com.welratec.app.utils

import android.view.View
import com.qmuiteam.qmui.kotlin.onClick

fun View.click(waitTime:Long=500,block:(View)->Unit) {
    onClick(waitTime, block)
}
