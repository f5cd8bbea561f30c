/*
 * Runs after an invitation message reaches another user. It records the message's status through
 * the presenter, greys out the card, and shows a toast saying the invite awaits the other side's
 * confirmation.
 */
package com.welratec.app.pages.home

import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.utils.OneWayMessageCallback
import com.welratec.app.utils.UserCache
import com.tencent.qcloud.tuikit.tuichat.model.InvitationCardStatusVo

internal class GoChatMessageCallback(
    private val fragment: ExploreUserCardFragment,
    private val type: String,
) : OneWayMessageCallback {
    override fun onSuccess(msgId: String?, targetUserId: String) {
        // Saves status "-1" together with the message id, the target, and UserCache.userId as
        // sender. The save result is discarded through SendMessageNoopCallback.
        fragment.mExplorePresenter.sendMessageSave(
            InvitationCardStatusVo(
                msgId,
                "-1",
                targetUserId,
                UserCache.userId,
                orderType = type
            ),
            SendMessageNoopCallback,
        )
        fragment.setGray()
        ToastUtils.showShort("已邀约，待对方确认")
    }

    /**
     * Failures are dropped silently, so the card stays active and no toast appears.
     */
    override fun onError(errorCode: Int, desc: String?) {
    }
}
