/*
 * Tells DiffUtil how to match AppointmentItem rows across two lists: by orderId for identity and
 * by equality for content.
 */
package com.welratec.app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welratec.app.repository.model.AppointmentItem

class AppointmentDiffCallback(
    private val oldList: List<AppointmentItem>,
    private val newList: List<AppointmentItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The same orderId means the same row, which can then be moved or updated.
        return oldList[oldItemPosition].orderId == newList[newItemPosition].orderId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        
        // Any difference that AppointmentItem's equals detects triggers a rebind of that row.
        return oldItem == newItem
    }
}
