/*
 * Shows an alert titled as a meal-ticket shortage with a buy button. It hands the missing amount
 * on to MealRechargeCallback.
 */
package com.welratec.app.pages.home

import com.welratec.app.R
import com.welratec.app.base.dialog.CommonAlertTipDialog

internal class InsufficientTicketCallback(
    private val fragment: ExploreUserCardFragment,
) : (String?) -> Unit {
    /**
     * onlyNeedMoney stays text here. MealRechargeCallback parses it later.
     */
    override fun invoke(onlyNeedMoney: String?) {
        CommonAlertTipDialog(fragment.requireActivity())
            .setTitle("饭票不足,前去购买")
            .setIvTip(R.mipmap.icon_tip)
            .setConfirmText("去购买")
            .setActionListener(
                MealRechargeCallback(
                    fragment,
                    onlyNeedMoney
                )
            )
            .show(fragment.requireView())
    }
}
