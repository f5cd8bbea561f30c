/*
 * Shows a horizontal-style list of RestaurantTime slots as cards and keeps one of them highlighted
 * as the selection. onBindViewHolder paints each card from the shared selectedPosition, and both a
 * card tap and updateSelection change that index and then rebind the previous and new rows so only
 * one card stays highlighted. A tap also reports the chosen RestaurantTime through onItemSelected.
 */
package com.welratec.app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.welratec.app.R
import com.welratec.app.repository.model.RestaurantTime

/**
 * selectedPosition is an adapter index into items; the default of -1 matches no row, so no card
 * starts highlighted.
 */
class TimeSelectionAdapter(
    private var items: List<RestaurantTime>,
    private var selectedPosition: Int = -1,
    private val onItemSelected: (RestaurantTime) -> Unit
) : RecyclerView.Adapter<TimeSelectionAdapter.ViewHolder>() {

    inner class ViewHolder(
        val cardView: CardView,
        val tvDate: TextView
    ) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_time_card, parent, false)

        return ViewHolder(
            cardView = view.findViewById(R.id.cardView),
            tvDate = view.findViewById(R.id.tvDate)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvDate.text = item.availableTime

        // Highlight the selected time slot
        if (position == selectedPosition) {
            // Each bind sets both branches' colours because ViewHolders are recycled, and a reused
            // card would otherwise keep the highlight of its previous row.
            holder.cardView.setCardBackgroundColor(Color.parseColor("#E4D8D7"))
            holder.tvDate.setTextColor(Color.parseColor("#971B1B"))
        } else {
            holder.cardView.setCardBackgroundColor(Color.WHITE)
            holder.tvDate.setTextColor(Color.parseColor("#333333"))
        }

        // The lambda captures the position and item from this bind, and rebinding both old and new
        // rows repaints them. For example, with row 2 selected, tapping row 5 sets
        // selectedPosition to 5, rebinds 2 (white) and 5 (highlighted), then calls onItemSelected
        // with row 5's item.
        holder.itemView.setOnClickListener {
            val oldPosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
            onItemSelected(item)
        }
    }

    override fun getItemCount() = items.size

    // 添加更新选中位置的方法
    fun updateSelection(newPosition: Int) {
        // Selecting the row that is already selected does nothing, so no rebind happens and no
        // callback is involved here.
        if (newPosition != selectedPosition) {
            val oldPosition = selectedPosition
            selectedPosition = newPosition
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
    }
}
