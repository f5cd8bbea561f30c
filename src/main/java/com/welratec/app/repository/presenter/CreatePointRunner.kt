/*
 * Sets up a RunApiCallback whose Api block sends the stored event through the presenter's
 * point-creation request.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.base.RunApiCallback

class CreatePointRunner(private val event: String, private val presenter: UserPresenter) :(RunApiCallback<Any>)-> Unit{
    override fun invoke(runApi: RunApiCallback<Any>) {
        runApi.Api {
            presenter.createPointRequest(event)
        }
        runApi.Success {
        }
    }
}
