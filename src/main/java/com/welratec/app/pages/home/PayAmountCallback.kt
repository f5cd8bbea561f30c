/*
 * Opens the host activity's pay dialog for the chosen amount.
 */
package com.welratec.app.pages.home

import com.welratec.app.base.BaseActivity

internal class PayAmountCallback(
    private val fragment: ExploreUserCardFragment,
) : (Int) -> Unit {
    override fun invoke(amountYuan: Int) {
        (fragment.requireActivity() as BaseActivity<*>).run {
            // The cast requires a BaseActivity host. The second argument is the amount times 100,
            // so 30 becomes 3000.
            showPayDialog(amountYuan, amountYuan * 100)
        }
    }
}
