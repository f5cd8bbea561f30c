/*
 * A suspending UserPresenter extension that forwards the report params unchanged to
 * api.reportCreate.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.params.UserReportParams

suspend fun UserPresenter.reportCreateRequest(params: UserReportParams) = api.reportCreate(params)
