/*
 * A suspending UserPresenter extension that forwards the login params unchanged to
 * api.sendNewSmsCode.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.params.LoginParams

suspend fun UserPresenter.sendNewSmsCodeRequest(params: LoginParams) = api.sendNewSmsCode(params)
