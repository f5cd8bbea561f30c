/*
 * Suspends on the API call that submits the given delete-create parameters and returns the untyped
 * result.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.base.Res
import com.welratec.app.repository.params.DeletedCreateParams

suspend fun UserPresenter.deletedCreateRequest(params: DeletedCreateParams): Res<Any> {
    return api.deletedCreate(params)
}
