/*
 * Shows invitation cards in a RecyclerView. setData replaces the whole list, and onBindViewHolder
 * hands each card and its index to ViewHolder.bind. bind fills in the name, time, image, tags and
 * selection mark, and wires the row click. The click listener is kept on the adapter and only read
 * when a row is tapped, so it can be set before or after rows are bound. cardList is public and
 * mutable, so code that edits it directly must notify the adapter itself.
 */
package com.welratec.app.adapt

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welratec.app.R
import com.welratec.app.databinding.ItemInvitationCardBinding
import com.welratec.app.model.InvitationCardModel
import com.welratec.app.model.TagType

/**
 * 邀请卡片列表适配器
 */
class InvitationCardAdapter : RecyclerView.Adapter<InvitationCardAdapter.ViewHolder>() {

    /**
     * setData clears and refills this same list object, so anyone holding a reference to it sees
     * the new contents.
     */
    var cardList: MutableList<InvitationCardModel> = mutableListOf()
    /**
     * Stays null until setOnItemClickListener is called, and until then row taps do nothing.
     */
    private var onItemClickListener: ((InvitationCardModel, Int) -> Unit)? = null

    /**
     * 设置数据
     */
    fun setData(list: List<InvitationCardModel>) {
        cardList.clear()
        cardList.addAll(list)
        // No diff is computed, so every visible row is rebound, even if only one card changed.
        notifyDataSetChanged()
    }

    /**
     * 设置点击监听器
     */
    fun setOnItemClickListener(listener: (InvitationCardModel, Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemInvitationCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cardList[position], position)
    }

    override fun getItemCount(): Int = cardList.size

    inner class ViewHolder(private val binding: ItemInvitationCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bound view is reset in full because holders are recycled. A card whose isSelected
         * is null shows the unselected radio, the same as false.
         */
        fun bind(card: InvitationCardModel, position: Int) {
            // 设置餐厅名称
            binding.tvRestaurantName.text = card.restaurantName
            
            // 设置时间
            binding.tvTime.text = card.fullTimeText
            
            // 加载餐厅图片
            Glide.with(binding.root.context)
                .load(card.restaurantImage)
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo)
                .into(binding.ivRestaurant)
            
            // 根据标签类型显示不同的标签
            setupTags(card)
            
            // 设置选择状态
            binding.ivSelection.setImageResource(
                if (card.isSelected == true) R.drawable.radio_selected 
                else R.drawable.radio_unselected
            )
            
            // 设置点击事件
            binding.root.setOnClickListener {
                // The position comes from the last bind, so it is only current while the list has
                // not changed since that bind.
                onItemClickListener?.invoke(card, position)
            }
        }
        
        /**
         * All three tags are hidden first so that a recycled holder does not keep a tag from the
         * card it showed before.
         */
        private fun setupTags(card: InvitationCardModel) {
            // 隐藏所有标签
            binding.tvOnMeTag.visibility = android.view.View.GONE
            binding.tvMeetFriendsTag.visibility = android.view.View.GONE
            binding.llPeopleCount.visibility = android.view.View.GONE
            
            // For example, ON_ME_AND_MEET_FRIENDS shows both text tags and keeps the people count
            // hidden. Any value not listed falls to else, and every tag stays hidden.
            when (card.tagType) {
                TagType.ON_ME_ONLY -> {
                    binding.tvOnMeTag.visibility = android.view.View.VISIBLE
                }
                TagType.MEET_FRIENDS_ONLY -> {
                    binding.tvMeetFriendsTag.visibility = android.view.View.VISIBLE
                }
                TagType.ON_ME_AND_MEET_FRIENDS -> {
                    binding.tvOnMeTag.visibility = android.view.View.VISIBLE
                    binding.tvMeetFriendsTag.visibility = android.view.View.VISIBLE
                }
                // Only this case shows the count container and writes the count text, so the text
                // can be left over from an earlier card while the container is hidden.
                TagType.PEOPLE_COUNT -> {
                    binding.llPeopleCount.visibility = android.view.View.VISIBLE
                    // A null peopleCount clears tvPeopleCount's text.
                    binding.tvPeopleCount.text = card.peopleCount
                }
                else -> {
                    // 不显示任何标签
                }
            }
        }
    }
}
