/*
 * Sends the given code to the WeChat binding API as the single map entry "jsCode".
 */
package com.welratec.app.repository.presenter

import com.welratec.app.repository.base.Res

suspend fun UserPresenter.boundWechatRequest(jsCode: String): Res<Boolean> {
    return api.boundWechat(buildMap { put("jsCode", jsCode) })
}
