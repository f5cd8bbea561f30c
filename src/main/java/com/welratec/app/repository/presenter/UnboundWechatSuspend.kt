/*
 * Calls api.unboundWechat with no arguments and returns that call's result directly.
 */
package com.welratec.app.repository.presenter

suspend fun UserPresenter.unboundWechatSuspend() =
    api.unboundWechat()
