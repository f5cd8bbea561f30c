/*
 * Lists UserTag entries from item_taste as multi-select chips and keeps each choice on the tag's
 * isSelected field. Binding styles a chip from that field. A tap flips it, rebinds only that row
 * and passes the position and new value to onItemClick. getSelectedItems filters the list by the
 * same field.
 */
package com.welratec.app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.R
import com.welratec.app.repository.params.UserTag

class TasteAdapter(
    private val items: List<UserTag>,
    private val onItemClick: (Int, Boolean?) -> Unit
) : RecyclerView.Adapter<TasteAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // 点击埋点
            TrackInstrument.trackViewOnClick(javaClass, itemView)
        }

        val tvInterest: TextView = itemView.findViewById(R.id.tv_interest)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_taste, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvInterest.text = item.tagName

        // 初始化视图状态
        updateViewAppearance(holder.tvInterest, item.isSelected)

        // 点击事件处理
        holder.itemView.setOnClickListener {
            // 切换选中状态
            item.isSelected = when (item.isSelected) {
                true -> false
                false -> true
                null -> true
            }
            // Scheduling a rebind of this row makes its colours match the new flag.
            notifyItemChanged(position)
            onItemClick(position, item.isSelected)
        }
    }

    override fun getItemCount() = items.size

    // 更新视图状态的辅助方法
    private fun updateViewAppearance(textView: TextView, isSelected: Boolean?) {
        // The selected style needs an explicit true; null and false share the unselected look.
        if (isSelected == true) {
            textView.setBackgroundResource(R.drawable.bg_interest_item_selected)
            textView.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            textView.setBackgroundResource(R.drawable.bg_interest_item)
            textView.setTextColor(Color.parseColor("#222222"))
        }
    }

    // 获取所有选中项
    fun getSelectedItems(): List<UserTag> {
        // Keeps list order and includes tags that were already true before this adapter was built,
        // because the flag lives on each tag.
        return items.filter { it.isSelected == true }
    }
}
