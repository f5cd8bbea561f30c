/*
 * Fetches the full agreement list, from which AgreementLookupCallback can pick out one type.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.base.Res
import com.welratec.app.repository.model.AgreementEntity

suspend fun UserPresenter.getAgreementRequest(): Res<List<AgreementEntity>> {
    return api.getAgreement()
}
