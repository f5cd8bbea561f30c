package com.welratec.app.pages.home

import com.welratec.app.repository.model.ExploreEntity
import com.welratec.app.repository.model.UserInfo

// Continue listener of the reminder dialog: goes on to the dating dialog.
internal class DatingDialogCallback(
    private val fragment: ExploreUserCardFragment,
    private val entity: ExploreEntity,
    private val info: UserInfo
) : (Int) -> Unit {
    /**
     * The dialog's option is ignored. A null nickname is passed on as an empty string.
     */
    override fun invoke(option: Int) {
        fragment.showDatingDialog(entity.id, info.nickname ?: "")
    }
}
