package com.welratec.app.utils

import com.welratec.app.pages.UserHomeActivity

import kotlinx.coroutines.CoroutineScope

/**
 * 切换至首页第一个标签
 */
fun AndroidJS.goExploreAction(): suspend CoroutineScope.() -> Unit = {
    UserHomeActivity.tabTo(ctx, 0)
}
