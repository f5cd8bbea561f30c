/*
 * Sets up MMKV storage once, when the application process starts.
 */
package com.welratec.app

import android.app.Application
import com.tencent.mmkv.MMKV

class WelratecApplicaction : Application() {
    override fun onCreate() {
        super.onCreate()
        // MMKV's root directory path comes back here and is printed below.
        val mmkv = MMKV.initialize(this)
        println("mmkv root: $mmkv")
    }

}
