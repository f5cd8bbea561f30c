package com.welratec.app.utils

import kotlinx.coroutines.CoroutineScope

/**
 * 跳转至登录页
 */
fun AndroidJS.goToLoginAction(
): suspend CoroutineScope.() -> Unit = {
    ctx.loginOut()
}
