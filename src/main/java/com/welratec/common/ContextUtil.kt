package com.welratec.common

import android.app.Application

/**
 * 全局 Application, set once by the application at start.
 */
object ContextUtil {
    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    fun getApplication(): Application = application
}
