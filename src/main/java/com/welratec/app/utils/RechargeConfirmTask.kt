/*
 * Shows a recharge confirmation dialog over the bridge activity's window and, on confirm, opens
 * the payment dialog for the chosen amount.
 */
package com.welratec.app.utils

import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.welratec.app.base.dialog.MealRechargeConfirmDialog

class RechargeConfirmTask(private val js : AndroidJS, private val money : String) {
    fun run(){
        // Clears any earlier PAY_SUCCESS cache entry before the new payment flow.
        CacheMemoryStaticUtils.remove("PAY_SUCCESS")
        val rechargeDialog = MealRechargeConfirmDialog(js.ctx,money.toIntOrNull())
        rechargeDialog.setActionListener {
            // The second argument is the amount times 100, e.g. 50 becomes 5000.
            js.ctx.showPayDialog(it,it * 100)
        }
        val view = js.ctx.window.decorView
        rechargeDialog.show(view)
    }
}
