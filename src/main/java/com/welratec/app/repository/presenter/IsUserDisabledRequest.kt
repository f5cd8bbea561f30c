/*
 * Suspends on the API call that asks whether the user is disabled, whose data
 * IsUserDisabledCallback can consume.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.base.Res
import com.welratec.app.repository.model.DisabledUserVo

/**
 * 检查用户是否被禁用 - 挂起函数
 */
suspend fun UserPresenter.isUserDisabledRequest(): Res<DisabledUserVo> {
    return api.getUserIsDisabled()
}
