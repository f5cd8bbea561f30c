/*
 * Lists UserTag entries as single-choice chips, tracking the chosen one by index in
 * selectedPosition rather than in each tag. At construction it measures every tag name with a 12sp
 * paint in the regular font and stores the widest as maxTextWidthPx. Binding styles a chip by
 * comparing its position with selectedPosition. A tap moves that index and redraws the previous
 * and new rows. getSelectedItems returns at most the one tag at that index.
 */
package com.welratec.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.R
import com.welratec.app.repository.params.UserTag

class MBTIAdapter(
    private val context: Context,
    private val items: List<UserTag>,
    private var selectedPosition: Int = RecyclerView.NO_POSITION,
    private val onItemClick: (Int, Boolean?) -> Unit
) : RecyclerView.Adapter<MBTIAdapter.ViewHolder>() {

    /**
     * Width in whole pixels of the longest tag name; it stays 0 when the list is empty.
     */
    private var maxTextWidthPx = 0

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Property initializers and init blocks run in declaration order, so textPaint already
        // exists when measuring starts.
        calculateMaxWidth()
    }

    // 计算最长文本宽度
    private fun calculateMaxWidth() {
        if (items.isEmpty()) return

        // 使用与条目相同的字号和字体
        textPaint.textSize = context.resources.displayMetrics.scaledDensity * 12f
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.regular)

        // 计算最长文本
        var maxWidth = 0f
        for (item in items) {
            val textWidth = textPaint.measureText(item.tagName)
            if (textWidth > maxWidth) {
                maxWidth = textWidth
            }
        }

        // 将计算出的最大宽度转换为整数像素
        maxTextWidthPx = Math.ceil(maxWidth.toDouble()).toInt()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // 点击埋点
            TrackInstrument.trackViewOnClick(javaClass, itemView)
        }

        val tvInterest: TextView = itemView.findViewById(R.id.tv_interest)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mbti, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvInterest.text = item.tagName

        // 初始化视图状态
        updateViewAppearance(holder.tvInterest, position)

        // 点击事件处理
        holder.itemView.setOnClickListener {
            val previousSelected = selectedPosition

            // 更新选中的位置
            selectedPosition = position

            // 刷新之前选中项和当前选中项
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)

            // The flag is passed exactly as stored on the tag, because this adapter keeps its
            // selection only in selectedPosition and never writes isSelected.
            onItemClick(position, item.isSelected)
        }
    }

    override fun getItemCount() = items.size

    // 更新视图状态的辅助方法 - 基于选中位置更新
    private fun updateViewAppearance(textView: TextView, position: Int) {
        if (position == selectedPosition) {
            textView.setBackgroundResource(R.drawable.bg_interest_item_selected)
            textView.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            textView.setBackgroundResource(R.drawable.bg_interest_item)
            textView.setTextColor(Color.parseColor("#222222"))
        }
    }

    // 获取所有选中项 - 返回当前选中的项
    fun getSelectedItems(): List<UserTag> {
        val result = mutableListOf<UserTag>()
        // Gives a one-element list holding the tag at selectedPosition, or an empty list while
        // nothing has been chosen.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            result.add(items[selectedPosition])
            return result
        }
        return emptyList()
    }
}
