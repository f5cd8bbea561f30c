/*
 * Asks the presenter to join the order once the deposit popup answers. Success goes to
 * UserOrderInviteCallback, a failure list to UserOrderFailCallback, and a ticket shortage to
 * InsufficientTicketCallback.
 */
package com.welratec.app.pages.home

import com.welratec.app.repository.model.ExploreListEntity
import com.welratec.app.repository.params.OrderIdParams

internal class UserOrderJoinCallback(
    private val fragment: ExploreUserCardFragment,
    private val item: ExploreListEntity,
    private val adapter: ExploreUserCardFragment.UserOrderAdapter,
) : (Boolean) -> Unit {
    override fun invoke(payDeposit: Boolean) {
        // The order id is sent in its string form.
        fragment.mExplorePresenter.joinOrder(
            OrderIdParams(
                item.orderId.toString()
            ),
            UserOrderInviteCallback(adapter, item),
            UserOrderFailCallback(adapter, item),
            InsufficientTicketCallback(fragment),
        )
    }
}
