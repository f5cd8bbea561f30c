/*
 * A suspending UserPresenter extension that returns the result of api.getUserAskPage unchanged.
 */
package com.welratec.app.repository.presenter

suspend fun UserPresenter.fetchUserAskPage() = api.getUserAskPage()
