/*
 * Displays invitation cards in a RecyclerView. setData replaces cardList and forces a full rebind.
 * onBindViewHolder hands each card to ViewHolder.bind, which fills in the name, date, time, cover
 * and selection mark, then either tags or person counts depending on orderType. Taps reach the
 * listener from setOnItemClickListener with the position captured at bind time, and the adapter
 * never changes isSelected itself.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.invitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine
import com.tencent.qcloud.tuikit.tuichat.R

/**
 * @Des 邀请卡片的适配器
 */

class InvitationCardAdapter() : RecyclerView.Adapter<InvitationCardAdapter.ViewHolder>(){
    /**
     * Null until setOnItemClickListener is called, so clicks do nothing before then.
     */
    private var onItemClickListener: ((InvitationCardModel, Int) -> Unit)? = null

    /**
     * Public and mutable, so editing it directly rather than through setData does not notify the
     * RecyclerView.
     */
    var cardList: MutableList<InvitationCardModel> = ArrayList()
    /**
     * 设置数据
     */
    fun setData(list : List<InvitationCardModel>) {
        // Copies the given items into the adapter's own list instead of keeping the caller's list.
        cardList.clear()
        cardList.addAll(list)
        // Rebinds every visible row, since no item-level change is computed.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (InvitationCardModel, Int) -> Unit) {
        onItemClickListener = listener
    }


     inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         private val ivRestaurant: ImageView = itemView.findViewById(R.id.iv_restaurant)
         private val tvRestaurantName: TextView = itemView.findViewById(R.id.tv_restaurant_name)
         private val tvData : TextView =  itemView.findViewById(R.id.tvData)
         private val tvTime : TextView =  itemView.findViewById(R.id.tvTime)
         private val layerTags : ViewGroup =  itemView.findViewById(R.id.layerTags)
         private val layerNumber : ViewGroup =  itemView.findViewById(R.id.layerNumber)
         private val tvTotalNumber : TextView =  itemView.findViewById(R.id.tvTotalNumber)
         private val tvOnMeNumber : TextView =  itemView.findViewById(R.id.tvNumber)

         private val ivSelection: ImageView = itemView.findViewById(R.id.iv_selection)

         fun bind(card: InvitationCardModel,position: Int) {
             tvRestaurantName.setText(card.shopName)

             // A null or non-numeric inviteTime becomes 0, so the date and time show the epoch
             // instant instead of failing.
             val time = card.inviteTime?.toLongOrNull() ?: 0L
                 // 时间戳转日期
                 val date = TimeUtils.millis2String(time, "MM月dd日")
                 // 时间戳转时间
                 val time1 = TimeUtils.millis2String(time, "HH:mm")


             tvData.setText(date)
             tvTime.setText(time1)

             GlideEngine.loadRoundImage(ivRestaurant,card.coverImgUrl,30)
             // Both states are set explicitly so a recycled row never keeps the previous card's
             // mark.
             ivSelection.setImageResource(
                 if (card.isSelected) R.drawable.tchat_inv_radio_selected
                 else R.drawable.tchat_inv_radio_unselected
             )

             // Any orderType other than "ACTIVITY", null included, shows the pay-type and purpose
             // tags, while "ACTIVITY" shows person counts instead.
             if(card.orderType != "ACTIVITY"){
                 layerTags.visibility = View.VISIBLE
                 layerNumber.visibility = View.GONE

                 // Clears tags left from the card this recycled holder showed before, since
                 // without it tags would pile up on every bind.
                 layerTags.removeAllViews()
                 //ON_ME--我请客,ON_YOU--你请客,AA,
                 val tag = LayoutInflater.from(itemView.context).inflate(R.layout.item_explore_paytype, layerTags, false)
                 val tvTag = tag.findViewById<TextView>(R.id.type)
                 tvTag.visibility = View.VISIBLE
                 // An unknown or null payerType hides the label, but the empty tag view is still
                 // added below.
                 when(card.payerType){
                     "ON_YOU" ->{
                         tvTag.setText("On You")
                     }
                     "ON_ME" ->{
                         tvTag.setText("On Me")
                     }
                     "AA" ->{
                         tvTag.setText("AA")
                     }else->{
                     tvTag.visibility = View.GONE
                 }
                 }
                 layerTags.addView(tag)

                 // Adds one tag view per purpose name, in list order, and a null or empty list
                 // adds none.
                 card.purposeNameList?.let {list->
                     if(list.isNotEmpty()){
                         for(tStr in list){
                             val tag = LayoutInflater.from(itemView.context).inflate(R.layout.item_explore_tag, layerTags, false)
                             val tvTag = tag.findViewById<TextView>(R.id.tag)

                                 tvTag.setText(tStr)

                             layerTags.addView(tag)
                         }
                     }
                 }
             }else{
                 layerTags.visibility = View.GONE
                 layerNumber.visibility = View.VISIBLE

                 // A null personNumber shows as 0.
                 tvOnMeNumber.setText(card.personNumber?.toString() ?: "0")
                 // StringUtils.equals tolerates a null payerType, and for ON_ME the total shows
                 // fixed text instead of maxPersonNumber.
                 if(StringUtils.equals("ON_ME",card.payerType)){
                     tvTotalNumber.setText("不限")
                 }else{
                     tvTotalNumber.setText(card.maxPersonNumber?.toString() ?:  "0")
                 }
             }

             // The listener field is read at click time, so a listener set after binding still
             // receives taps.
             itemView.setOnClickListener {
                 onItemClickListener?.invoke(card,position)
             }

         }
     }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tchat_inv_item_invitation_card, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cardList[position],position)
    }

    override fun getItemCount(): Int {
       return cardList.size
    }

}
