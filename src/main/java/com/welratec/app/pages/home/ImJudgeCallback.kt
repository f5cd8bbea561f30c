/*
 * Opens a chat with the stored user through fragment.goChat once the TUI call succeeds, reusing
 * the type, id and nickname given at construction.
 */
package com.welratec.app.pages.home

import com.welratec.app.utils.logger
import com.tencent.qcloud.tuicore.interfaces.TUICallback

internal class ImJudgeCallback(
    private val fragment: ExploreUserCardFragment,
    private val type: String,
    private val toUserId: Int,
    private val nickname: String,
) : TUICallback() {
    override fun onSuccess() {
        fragment.goChat(type, toUserId, nickname)
    }

    override fun onError(errorCode: Int, errorMessage: String) {
        // Errors are only logged, and no chat opens.
        logger.wtf("getImAccount:code=$errorCode,desc=$errorMessage")
    }

}
