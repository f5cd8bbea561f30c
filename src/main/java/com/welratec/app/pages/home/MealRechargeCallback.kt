/*
 * Follows the buy prompt with a recharge confirmation dialog and routes its result to
 * PayAmountCallback.
 */
package com.welratec.app.pages.home

import com.welratec.app.base.dialog.MealRechargeConfirmDialog

internal class MealRechargeCallback(
    private val fragment: ExploreUserCardFragment,
    private val money: String?,
) : (Boolean) -> Unit {
    override fun invoke(withoutPay: Boolean) {
        // Only a true answer opens the dialog.
        if (withoutPay) {
            // toIntOrNull turns a missing or non-integer amount, such as "12.5", into null before
            // the dialog receives it.
            val dialog = MealRechargeConfirmDialog(
                fragment.requireContext(),
                money?.toIntOrNull()
            )
            dialog.setActionListener(PayAmountCallback(fragment))
            dialog.show(fragment.requireView())
        }
    }
}
