/*
 * Binds SchoolObject rows, showing the name on each row and the select icon only on the row whose
 * adapter position equals the stored one. Calling select stores a new position and rebinds every
 * row.
 */
package com.welratec.app.pages.mine.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welratec.app.R
import com.welratec.app.repository.model.SchoolObject

class SchoolAdapter : BaseQuickAdapter<SchoolObject, BaseViewHolder>(R.layout.item_xuexiao) {
    /**
     * -1 means no row shows the icon, since no binding position equals it.
     */
    var position : Int = -1
    override fun convert(holder: BaseViewHolder, item: SchoolObject) {
        holder.getView<TextView>(R.id.tvSchoolName).text = item.schoolName
        val ivSelect = holder.getView<ImageView>(R.id.ivSelect)
        if (position == holder.bindingAdapterPosition) {
            ivSelect.visibility = View.VISIBLE
        } else {
            ivSelect.visibility = View.GONE
        }
    }

    fun select(pos : Int) {
        this.position = pos
        // A full refresh also rebinds the previously selected row, so its icon is hidden.
        notifyDataSetChanged()
    }
}
