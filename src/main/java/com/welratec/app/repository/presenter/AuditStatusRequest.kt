/*
 * Suspends on the API call that fetches the user's audit status.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.base.Res

/**
 * 获取用户审核状态
 */
suspend fun UserPresenter.auditStatusRequest(): Res<String> {
    return api.getAuditStatus()
}
