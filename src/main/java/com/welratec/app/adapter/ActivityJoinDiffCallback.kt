/*
 * Lets DiffUtil compare two snapshots of ActivityItem rows: a shared orderId marks the same row,
 * and equals decides whether that row changed.
 */
package com.welratec.app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welratec.app.repository.model.ActivityItem

class ActivityJoinDiffCallback(
    private val oldList: List<ActivityItem>,
    private val newList: List<ActivityItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows are matched by orderId.
        return oldList[oldItemPosition].orderId == newList[newItemPosition].orderId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // DiffUtil asks this only for pairs already matched by orderId; false here gives that row
        // a change update rather than a remove and insert.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
