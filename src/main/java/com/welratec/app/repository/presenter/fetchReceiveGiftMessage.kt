/*
 * A suspending UserPresenter extension that returns the result of api.getReceiveGiftMessage
 * unchanged.
 */
package com.welratec.app.repository.presenter

suspend fun UserPresenter.fetchReceiveGiftMessage() = api.getReceiveGiftMessage()
