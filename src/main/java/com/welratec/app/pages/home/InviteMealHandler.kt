/*
 * Routes a meal invite for an entity using the current user's info. Unverified or imperfect
 * profiles get the face-auth dialog, and a matching id gets only a toast. Otherwise the dating
 * dialog opens, and for an INCOMPLETE profile it is preceded, once per entity id, by a reminder.
 * Both dialog paths cancel the dinner reminder.
 */
package com.welratec.app.pages.home

import android.text.TextUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.base.dialog.FaceAuthDialog
import com.welratec.app.base.dialog.ReminderDialog
import com.welratec.app.repository.model.ExploreEntity
import com.welratec.app.repository.model.UserInfo

internal class InviteMealHandler(
    private val fragment: ExploreUserCardFragment,
    private val entity: ExploreEntity
) : (UserInfo?) -> Unit {

    override fun invoke(info: UserInfo?) {
        if (info == null) return
        // Null isFaceAuthenticated counts as unverified and null isPerfect counts as perfect; for
        // example, isFaceAuthenticated 0 opens the face-auth dialog whatever isPerfect is.
        val isAuthenticated = info.isFaceAuthenticated?.let { it == 1 } ?: false
        val isPerfect = info.isPerfect ?: true

        if (!isAuthenticated || !isPerfect) {
            val faceAuthDialog = FaceAuthDialog(fragment.requireContext())
            faceAuthDialog.showPopupWindow()
        } else {
            // A null info id is compared as empty.
            val isMe =
                TextUtils.equals(info.id ?: "", entity.id.toString())
            if (isMe) {
                ToastUtils.showShort("请等待网络返回")
            } else {
                val show = CacheMemoryStaticUtils.get<Boolean>(
                    "reminder_dialog_has_show__${entity.id}",
                    false
                )// whether the reminder was already shown for this user
                if (info.completionStatus == "INCOMPLETE"
                    && show == false
                ) {
                    ReminderDialog(
                        fragment.requireContext(),
                        fragment.exploreEntity?.coverImageUrl ?: "",
                        1
                    ).setOnContinueListener(DatingDialogCallback(fragment, entity, info))
                        .showPopupWindow()


                    // Set after the reminder is shown, so later invites for this id go straight to
                    // the dating dialog while the cached flag lasts.
                    CacheMemoryStaticUtils.put("reminder_dialog_has_show__${entity.id}", true)
                    fragment.cancelDinnerReminder()
                } else {
                    fragment.showDatingDialog(entity.id, info.nickname ?: "")
                    fragment.cancelDinnerReminder()
                }
            }

        }

    }
}
