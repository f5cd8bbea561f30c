/*
 * A suspending UserPresenter extension that returns the result of api.getUserInfo unchanged.
 */
package com.welratec.app.repository.presenter

suspend fun UserPresenter.fetchUserInfo() = api.getUserInfo()
