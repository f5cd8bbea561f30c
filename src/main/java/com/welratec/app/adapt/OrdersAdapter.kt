/*
 * Fills order rows in the item_orders layout with a status label and a title. Every row gets the
 * first status, a fixed color and a fixed title, whatever the item holds.
 */
package com.welratec.app.adapt

import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R
import com.welratec.app.model.SystemMessageModel
import com.luck.picture.lib.utils.DensityUtil
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView

class OrdersAdapter : BaseQuickAdapter<SystemMessageModel, BaseViewHolder>(R.layout.item_orders) {
    /**
     * A status's index in this list is the one passed to statusList when labelling.
     */
    val statusList = arrayListOf<String>(
        "待处理",
        "已取消",
        "待到店",
        "已拒绝",
        "已完成"
    )
    override fun convert(holder: BaseViewHolder, item: SystemMessageModel) {
        val view = holder.getView<BLTextView>(R.id.tvStatus)
        // The color resource id is resolved through ContextCompat inside getDrawable.
        view.background = getDrawable(R.color.bgFF973B)
        view.text = statusList[0]
        holder.setText(R.id.tvTitle, "标题")
    }

    private fun getDrawable(color: Int): Drawable {
        // Two of the four corners are rounded by 15dp, converted to pixels for the screen density,
        // and the other two stay square.
        return DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dip2px(context, 15f).toFloat(), 0f, 0f, DensityUtil.dip2px(context, 15f).toFloat())
            .setSolidColor(ContextCompat.getColor(context, color))
            .build()
    }
}
