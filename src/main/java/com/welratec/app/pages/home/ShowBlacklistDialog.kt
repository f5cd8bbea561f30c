/*
 * Extension on the card fragment that shows the blacklist popup inside the block passed to
 * CheckDisabledCallback.checkUserDisabled. The popup's answer goes to BlacklistConfirmCallback for
 * the given item.
 */
package com.welratec.app.pages.home

import com.welratec.app.base.dialog.BlacklistDialog
import com.welratec.app.repository.model.ExploreEntity
import com.welratec.common.CheckDisabledCallback

internal fun ExploreUserCardFragment.showBlacklistDialog(item: ExploreEntity) {
    CheckDisabledCallback.checkUserDisabled {
        BlacklistDialog(requireContext())
            .setActionListener(
                BlacklistConfirmCallback(
                    this@showBlacklistDialog,
                    item
                )
            )
            .showPopupWindow()
    }
}
