/*
 * Binds each recharge cell from item_meal_recharge. A fixed bundle shows its count and price,
 * while the custom cell shows an amount prompt. The bundle whose position equals selectedPosition
 * gets the selected state on its number, price and container.
 */
package com.welratec.app.pages.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView

class MealRechargeAdapter : BaseQuickAdapter<MealRechargeActivity.RechargeItem, BaseViewHolder>(
    R.layout.item_meal_recharge
) {
    /**
     * Written by the activity on bundle clicks and read by its buy button; the initial 0
     * preselects the first bundle.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: MealRechargeActivity.RechargeItem) {
        val llItem = holder.getView<BLLinearLayout>(R.id.llItem)
        val tvNumber = holder.getView<BLTextView>(R.id.tvNumber)
        val tvUnitName = holder.getView<BLTextView>(R.id.tvUnit)
        val tvPrice = holder.getView<BLTextView>(R.id.tvPrice)

        if (item.type == 0) {
            tvUnitName.text = "张"
            tvNumber.text = item.number
            tvPrice.text = "${item.price}元"
            // This compares layoutPosition, so the highlight is only current after
            // notifyDataSetChanged rebinds every visible row.
            val isSelected = holder.layoutPosition == selectedPosition
            tvNumber.isSelected = isSelected
            tvPrice.isSelected = isSelected
            llItem.isSelected = isSelected
        } else {
            tvUnitName.text = "输入金额"
            tvNumber.text = ""
            tvPrice.text = "最低可充1张"
        }
    }
}
