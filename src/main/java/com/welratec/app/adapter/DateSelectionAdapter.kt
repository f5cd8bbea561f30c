/*
 * Shows a row of date cards, each with a date and a nickname from a RestaurantDate, and keeps
 * exactly one of them marked by its index. onCreateViewHolder gives every card a fixed width.
 * onBindViewHolder colours each card by comparing its position with selectedPosition. A tap moves
 * selectedPosition, redraws the old and new cards, then hands the tapped item to onItemSelected.
 */
package com.welratec.app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.welratec.app.R
import com.welratec.app.repository.model.RestaurantDate

class DateSelectionAdapter(
    private val items: List<RestaurantDate>,
    private var selectedPosition: Int = 0,
    private val itemWidth: Int,
    private val onItemSelected: (RestaurantDate) -> Unit
) : RecyclerView.Adapter<DateSelectionAdapter.ViewHolder>() {

    inner class ViewHolder(
        val cardView: CardView,
        val tvDate: TextView,
        val tvNick: TextView
    ) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_date_card, parent, false)

        val cardView = view.findViewById<CardView>(R.id.cardView)
        val tvDate = view.findViewById<TextView>(R.id.tvDate)
        val tvNick = view.findViewById<TextView>(R.id.tvNick)

        // 设置固定宽度
        val params = cardView.layoutParams
        /**
         * Every card gets the same pixel width from the caller, whatever the length of its text.
         */
        params.width = itemWidth
        cardView.layoutParams = params

        return ViewHolder(cardView, tvDate, tvNick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // 设置文本内容
        holder.tvDate.text = item.availableDate
        holder.tvNick.text = item.nickName

        // 设置选中状态的视觉效果
        val isSelected = position == selectedPosition
        // The selected card gets the tinted background and dark red text, while the others get
        // white with grey text.
        val backgroundColor = if (isSelected) Color.parseColor("#E8DCDC") else Color.WHITE
        val textColor = if (isSelected) Color.parseColor("#991B1B") else Color.parseColor("#666666")

        holder.cardView.setCardBackgroundColor(backgroundColor)
        holder.tvDate.setTextColor(textColor)
        holder.tvNick.setTextColor(textColor)

        // 设置点击事件
        holder.itemView.setOnClickListener {
            // Both the previous and the new index are refreshed so the old card goes back to white
            // and the new one takes the tinted colours. For example, moving from 0 to 2 rebinds
            // only positions 0 and 2.
            val oldPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(position)

            // 回调选中的项
            onItemSelected(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
