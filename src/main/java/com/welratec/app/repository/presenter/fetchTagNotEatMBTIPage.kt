/*
 * A suspending UserPresenter extension that always calls the api with the fixed arguments "1" and
 * "100".
 */
package com.welratec.app.repository.presenter

suspend fun UserPresenter.fetchTagNotEatMBTIPage() = api.getTagNotEatMBTIPage("1","100")
