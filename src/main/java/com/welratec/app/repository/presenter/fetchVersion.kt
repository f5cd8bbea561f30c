/*
 * Calls api.getVersion with the fixed first argument "ANDROID" and the caller's number, and
 * suspends until it returns.
 */
package com.welratec.app.repository.presenter

suspend fun UserPresenter.fetchVersion(number:Int) = api.getVersion("ANDROID",number)
