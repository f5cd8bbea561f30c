/*
 * Sends the given login params through api.sendSmsCode1 and returns its result.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.params.LoginParams

suspend fun UserPresenter.sendSmsCodeSuspend(params: LoginParams) =
    api.sendSmsCode1(params)
