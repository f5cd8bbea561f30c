/*
 * Java-friendly callback that receives the chosen card or null.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.invitation

interface OnSendClick {
    fun onSend(selected: InvitationCardModel?)
}
