/*
 * Passes login params to api.settingPassword and returns whatever that call yields.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.params.LoginParams

suspend fun UserPresenter.settingPasswordSuspend(params: LoginParams) =
    api.settingPassword(params)
