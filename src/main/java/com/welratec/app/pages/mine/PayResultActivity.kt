/*
 * Shows the result of a payment. launch packs the amount, ticket count, payment type and date into
 * the Intent as strings. The screen reads each one back lazily with an empty-string fallback, and
 * initData writes them into the bound views.
 */
package com.welratec.app.pages.mine

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityPayResultBinding

class PayResultActivity : BaseActivity<ActivityPayResultBinding>() {

    companion object {
        const val EXTRA_MONEY = "money"
        const val EXTRA_TICKET_NUM = "ticketNum"
        const val EXTRA_PAY_TYPE = "payType"
        const val EXTRA_DATE = "date"

        fun launch(ctx: Context, money: String, ticketNum: String, payType: String, date: String) {
            val intent = Intent(ctx, PayResultActivity::class.java).apply {
                // With SINGLE_TOP, launching while this screen is already on top reuses it rather
                // than stacking a second copy.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra(EXTRA_MONEY, money)
                putExtra(EXTRA_PAY_TYPE, payType)
                putExtra(EXTRA_TICKET_NUM, ticketNum)
                putExtra(EXTRA_DATE, date)
            }
            ctx.startActivity(intent)
        }
    }

    /**
     * Each extra is read once, on first access; a missing extra becomes an empty string, so the
     * views never receive null.
     */
    private val money by lazy { intent.getStringExtra(EXTRA_MONEY) ?: "" }
    private val payType by lazy { intent.getStringExtra(EXTRA_PAY_TYPE) ?: "" }
    private val date by lazy { intent.getStringExtra(EXTRA_DATE) ?: "" }
    private val ticketNum by lazy { intent.getStringExtra(EXTRA_TICKET_NUM) ?: "" }

    override fun createContentView(): ActivityPayResultBinding {
        return ActivityPayResultBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Stores true in the in-memory cache under the key PAY_SUCCESS before the views are
        // filled.
        CacheMemoryStaticUtils.put("PAY_SUCCESS", true)
        binding?.apply {
            // For example, a ticketNum of 50 is shown as +50.
            tvRMB.text = "+$ticketNum"
            tvPayType.text = payType
            tvDate.text = date
            tvPayMoney.text = money
            tvContent.text = "充值${ticketNum}饭票"
        }

    }

}
