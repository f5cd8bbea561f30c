/*
 * Decides what follows once the user's profile arrives during an order join. A face-authenticated
 * user whose profile is not marked incomplete gets the deposit popup, which leads into
 * UserOrderJoinCallback. Anyone else gets the face authentication popup.
 */
package com.welratec.app.pages.home

import com.welratec.app.base.dialog.FaceAuthDialog
import com.welratec.app.base.dialog.PaymentDepositDialog
import com.welratec.app.repository.model.ExploreListEntity
import com.welratec.app.repository.model.UserInfo

internal class UserInfoDepositCallback(
    private val fragment: ExploreUserCardFragment,
    private val adapter: ExploreUserCardFragment.UserOrderAdapter,
    private val entity: ExploreListEntity,
) : (UserInfo?) -> Unit {
    override fun invoke(onSuccess: UserInfo?) {
        // A null profile does nothing.
        if (onSuccess != null
        ) {
            // isFaceAuthenticated must equal exactly 1. For isPerfect, only an explicit false
            // blocks the deposit, so null passes.
            if (onSuccess.isFaceAuthenticated == 1
                && onSuccess.isPerfect != false
            ) {
                //需要支付保证金
                PaymentDepositDialog(
                    adapter.context,
                    entity
                ).setActionListener(
                    UserOrderJoinCallback(
                        fragment,
                        entity,
                        adapter
                    )
                ).showPopupWindow()
            } else {
                FaceAuthDialog(
                    fragment.requireContext()
                ).showPopupWindow()
            }
        }
    }
}
