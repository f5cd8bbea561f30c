/*
 * Hands the wrapped callback the first fetched agreement whose type equals the given enum's value.
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.repository.model.AgreementEntity

class AgreementLookupCallback(private val callback: (AgreementEntity?) -> Unit, private val type: AgreementTypeEnums) : (List<AgreementEntity>?) -> Unit{
    override fun invoke(agreements: List<AgreementEntity>?) {
        // A null list, an empty list or no matching type all give null.
        val result: AgreementEntity? = agreements?.firstOrNull { it.type == type.value }
        callback(result)
    }
}
