/*
 * Binds each balance history record to a settlement-history row. It shows the creation time as a
 * date-time string, the amount with a yuan sign, and a status label whose text and colors follow
 * the review state.
 */
package com.welratec.app.pages.mine

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R
import com.welratec.app.repository.model.BalanceHistoryVo
import com.welratec.app.utils.CommonUtils
import com.welratec.app.view.CommonButton

class SettlementAdapter :
    BaseQuickAdapter<BalanceHistoryVo, BaseViewHolder>(R.layout.item_settlement_history) {
    override fun convert(holder: BaseViewHolder, item: BalanceHistoryVo) {
        holder.setText(R.id.tvTime, CommonUtils.formatMs(item.createTime, "yyyy-MM-dd HH:mm:ss"))
        // money is inserted as is, so for example 12.5 shows as "¥ 12.5".
        holder.setText(R.id.tvAmount, "¥ ${item.money}")
        val tv = holder.getView<CommonButton>(R.id.tvStatus)
        // WAIT (pending) and REJECT (rejected) share dark red text on a tinted background, while
        // PASS (approved) uses gray text on light gray.
        when (item.status) {
            "WAIT" -> {
                tv.text = "待审核"
                tv.setTextColor(context.getColor(R.color.color991B1B))
                tv.setQMUIBackgroundColor(context.getColor(R.color.color14991B1B))
            }
            "PASS" -> {
                tv.text = "审核通过"
                tv.setTextColor(context.getColor(R.color.normalLightText))
                tv.setQMUIBackgroundColor(Color.parseColor("#EEEEEE"))
            }
            "REJECT" -> {
                tv.text = "审核驳回"
                tv.setTextColor(context.getColor(R.color.color991B1B))
                tv.setQMUIBackgroundColor(context.getColor(R.color.color14991B1B))
            }
        }
    }
}
