package com.welratec.app.pages.mine.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R

/**
 * 星座: one constellation a row; the row at the selected position shows the check mark.
 */
class XingZuoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_xingzuo) {

    /** -1 until a row is chosen */
    private var position = -1

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setData(list: List<String>) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvXingZuo, item)
        holder.getView<View>(R.id.ivSelect).visibility =
            if (holder.bindingAdapterPosition == position) View.VISIBLE else View.GONE
    }
}
