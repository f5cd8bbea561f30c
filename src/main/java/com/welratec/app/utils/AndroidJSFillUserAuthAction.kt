package com.welratec.app.utils

import com.welratec.app.pages.mine.PersonaInfoActivity

import kotlinx.coroutines.CoroutineScope

/**
 * 完善认证
 */
fun AndroidJS.fillUserAuthAction(): suspend CoroutineScope.() -> Unit = {
    PersonaInfoActivity.launch(ctx)
}
