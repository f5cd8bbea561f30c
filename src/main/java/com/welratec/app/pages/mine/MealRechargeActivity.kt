/*
 * Shows a ticket-purchase screen with three parts: a three-column grid of fixed bundles plus one
 * custom-quantity cell, an agreement line with two clickable links, and a buy button. Tapping a
 * fixed bundle stores its position in MealRechargeAdapter.selectedPosition. The adapter uses that
 * position to draw the highlight, and the buy button reads it back. Tapping the custom cell opens
 * a confirm dialog that goes straight to payment instead. Both routes end in showPayDialog(count,
 * price), priced at 100 per ticket.
 */
package com.welratec.app.pages.mine

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.MealRechargeConfirmDialog
import com.welratec.app.databinding.ActivityMealRechargeBinding
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.utils.orElse
import com.welratec.common.CheckDisabledCallback

/**
 * <p>
 * 饭票充值
 * </p>
 */
class MealRechargeActivity : BaseActivity<ActivityMealRechargeBinding>() {
    /**
     * Each fixed entry pairs a ticket-count string with its price at 100 per ticket ("5" → 500),
     * and type 0 marks it as a selectable bundle. The trailing type 1 entry has an empty count and
     * price -1; it is the custom cell, handled by the dialog branch instead of the buy button.
     */
    private val rechargeItems = listOf(
        RechargeItem("1", 100, 0),
        RechargeItem("3", 300, 0),
        RechargeItem("5", 500, 0),
        RechargeItem("10", 1000, 0),
        RechargeItem("20", 2000, 0),
        RechargeItem("", -1, 1),
    )

    companion object {
        fun launch(ctx: AppCompatActivity) {
            ctx.startActivity(Intent(ctx, MealRechargeActivity::class.java))
        }
    }

    override fun createContentView(): ActivityMealRechargeBinding {
        return ActivityMealRechargeBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        super.initListeners()

        // Each setClickSpan styles the segment appended just before it, so the two link texts open
        // the purchase agreement and the safety tips respectively.
        SpanUtils.with(binding.tvRechargeTip)
            .append("已阅读并同意")
            .append("购买协议")
            .setClickSpan(ColorUtils.getColor(R.color.warn_level5), false) {
                ServiceActivity.Companion.launch(
                    ctx = this@MealRechargeActivity,
                    AgreementTypeEnums.RECHARGE_AGREEMENT
                )
            }.append("和")
            .append("购买安全提示")
            .setClickSpan(ColorUtils.getColor(R.color.warn_level5), false) {
                ServiceActivity.Companion.launch(
                    ctx = this@MealRechargeActivity,
                    AgreementTypeEnums.RECHARGE_TIPS
                )
            }.create()

        initRecyclerView()
    }

    // the adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initRecyclerView() {
        binding.mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        val adapter = MealRechargeAdapter()
        binding.mRecyclerView.adapter = adapter
        adapter.data = rechargeItems.toMutableList()

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Only fixed bundles move the selection. The whole list is redrawn so the previous
            // cell loses its highlight, because convert compares each row's position with
            // selectedPosition.
            if (item.type == 0) {
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
                binding.tvTicketCount.text = "${item.number}张"
                binding.btnRecharge.text = "立即购买"
            } else {
                MealRechargeConfirmDialog(this)
                    .apply {
                        setActionListener {
                            // The dialog reports a ticket count and the price is derived from it,
                            // so 7 tickets → 700, matching the fixed bundles' rate.
                            showPayDialog(it, it * 100)
                        }
                    }.show(anchorView = this.window.decorView)
            }
        }

        binding.btnRecharge.setOnClickListener {
            // The purchase steps run only inside the callback of the user-disabled check.
            CheckDisabledCallback.checkUserDisabled {
                val selectedPosition = adapter.selectedPosition
                // The adapter starts selectedPosition at 0, so the first bundle counts as chosen
                // until another is tapped; this guard only stops a negative value.
                if (selectedPosition < 0) {
                    showTips("请先选择购买数量")
                    return@checkUserDisabled
                }
                val item = adapter.getItem(selectedPosition)
                // Fixed counts are numeric strings, so "10" gives 10 tickets at price 1000; a
                // non-numeric count would fall back to 0.
                showPayDialog(item.number.toIntOrNull() ?: 0, item.price)
            }
        }
    }

    /**
     * One grid cell. number is the count shown as text, price is shown with 元 by the adapter, and
     * type picks fixed (0) or custom (1) rendering and click handling.
     */
    data class RechargeItem(
        val number: String,
        val price: Int,
        val type: Int,
    )
}
