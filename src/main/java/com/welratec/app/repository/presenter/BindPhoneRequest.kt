package com.welratec.app.repository.presenter

import com.welratec.app.repository.params.LoginParams

// 绑定手机号的挂起请求
suspend fun UserPresenter.bindPhoneRequest(params: LoginParams) =
    api.bindPhone(params)
