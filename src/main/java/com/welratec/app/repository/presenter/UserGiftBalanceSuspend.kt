/*
 * Sends the balance string to api.userGiftBalance as a one-entry map keyed "balance".
 */
package com.welratec.app.repository.presenter

suspend fun UserPresenter.userGiftBalanceSuspend(balance: String) =
    api.userGiftBalance(mapOf("balance" to balance))
