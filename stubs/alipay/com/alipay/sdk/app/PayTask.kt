// Stand-in for the Alipay payment SDK (com.alipay.sdk:alipaysdk-android): a payment service. Every
// payment ends unpaid, as one the user cancelled (resultStatus "6001"), unless a test's own call to
// setNextResult gives the answer of the next payment.
package com.alipay.sdk.app

import android.app.Activity
import java.util.concurrent.atomic.AtomicReference

class PayTask(activity: Activity) {

    /** Returns the answer set for this payment, or the unpaid one. */
    fun payV2(orderInfo: String?, showLoading: Boolean): Map<String, String> =
        nextResult.getAndSet(null) ?: resultOf("6001", "", "支付已取消")

    companion object {
        private val nextResult = AtomicReference<Map<String, String>?>()

        /** The answer of the next payV2 only; the one after it is unpaid again. */
        @JvmStatic
        fun setNextResult(resultStatus: String, result: String, memo: String) {
            nextResult.set(resultOf(resultStatus, result, memo))
        }

        private fun resultOf(resultStatus: String, result: String, memo: String) =
            mapOf("resultStatus" to resultStatus, "result" to result, "memo" to memo)
    }
}
