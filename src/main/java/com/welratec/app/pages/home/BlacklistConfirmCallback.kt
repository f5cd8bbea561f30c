/*
 * Handles the answer from the blacklist dialog. Only a confirming answer asks the fragment's
 * presenter to blacklist the card's user, with BlacklistRemoveCallback handling the result.
 */
package com.welratec.app.pages.home

import com.welratec.app.repository.model.ExploreEntity
import com.welratec.app.repository.params.UserBlackParams

internal class BlacklistConfirmCallback(
    private val fragment: ExploreUserCardFragment,
    private val item: ExploreEntity,
) : (Boolean) -> Unit {
    override fun invoke(confirm: Boolean) {
        if (confirm) {
            // The user id is sent in its string form.
            fragment.mExplorePresenter.blackCreate(
                UserBlackParams(item.id.toString()),
                BlacklistRemoveCallback(fragment)
            )
        }
    }
}
