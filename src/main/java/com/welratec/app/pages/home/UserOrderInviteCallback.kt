/*
 * On a successful join, shows the enlist dialog with the returned text, marks the order as invited
 * and refreshes the list.
 */
package com.welratec.app.pages.home

import com.welratec.app.base.dialog.EnlistsDialog
import com.welratec.app.repository.model.ExploreListEntity

internal class UserOrderInviteCallback(
    private val adapter: ExploreUserCardFragment.UserOrderAdapter,
    private val entity: ExploreListEntity,
) : (String?) -> Unit {
    override fun invoke(onSuccess: String?) {
        if (onSuccess != null) {
            EnlistsDialog(adapter.context, entity, onSuccess)
                .showPopupWindow()
            // The flag is set on the shared entity, and notifyDataSetChanged then rebinds every
            // row so the change shows.
            entity.isInvite = true
            adapter.notifyDataSetChanged()
        }
    }
}
