package com.welratec.app.utils

import com.welratec.app.pages.ServiceActivity
import com.welratec.app.repository.dict.AgreementTypeEnums

import kotlinx.coroutines.CoroutineScope

/**
 * 打开协议页
 */
fun AndroidJS.openAgreementAction(
    type: String
): suspend CoroutineScope.() -> Unit = {
    ServiceActivity.launch(
        ctx,
        AgreementTypeEnums.valueOf(type)
    )
}
