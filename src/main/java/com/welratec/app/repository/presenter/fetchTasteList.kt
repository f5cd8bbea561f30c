/*
 * A suspending UserPresenter extension that passes the caller's id straight to api.getTasteList.
 */
package com.welratec.app.repository.presenter

suspend fun UserPresenter.fetchTasteList(id:String) = api.getTasteList(id)
