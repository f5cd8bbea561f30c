/*
 * Shows meal appointments in a RecyclerView. Each reused row view gets one AppointmentItem's shop,
 * payer type, invite time, status label, chosen attendee and an optional live countdown. Each
 * row's countdown is a Runnable posted on one main-thread Handler that every row shares.
 * onBindViewHolder and onViewRecycled cancel a row's pending Runnable before the holder shows
 * anything else, and cleanup drops all pending Runnables. updateData swaps the list through
 * AppointmentDiffCallback, while addMoreData appends a page and reports only the inserted range.
 */
package com.welratec.app.adapter

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.TimeUtils
import com.welratec.app.R
import com.welratec.app.repository.model.AppointmentItem
import com.welratec.app.utils.click
import com.welratec.app.utils.GlideEngine

/**
 * Taps on the row, the chat icon, and the avatar or username hand the bound item to the matching
 * callback. The avatar and the username both go to onAvatarClicked.
 */
class AppointmentAdapter(
    private val onItemClicked: (AppointmentItem) -> Unit,
    private val onChatClicked: (AppointmentItem) -> Unit,
    private val onAvatarClicked: (AppointmentItem) -> Unit
) : RecyclerView.Adapter<AppointmentAdapter.ViewHolder>() {

    /**
     * Mutated in place and never reassigned, so it stays the same object that updateData passes to
     * the diff callback.
     */
    private var list: MutableList<AppointmentItem> = mutableListOf()
    /**
     * Shared by all rows, so every countdown tick runs on the main thread where the TextViews may
     * be updated.
     */
    private val handler = Handler(Looper.getMainLooper())

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            TrackInstrument.trackViewOnClick(javaClass, itemView)
        }

        val ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        val tvUsername: TextView = itemView.findViewById(R.id.tv_username)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val ivRestaurant: ImageView = itemView.findViewById(R.id.iv_restaurant)
        val tvRestaurantName: TextView = itemView.findViewById(R.id.tv_restaurant_name)
        val tvPayerType: TextView = itemView.findViewById(R.id.tv_payer_type)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val llCountdown: LinearLayout = itemView.findViewById(R.id.ll_countdown)
        val tvHour: TextView = itemView.findViewById(R.id.tv_hour)
        val tvMinute: TextView = itemView.findViewById(R.id.tv_minute)
        val tvSecond: TextView = itemView.findViewById(R.id.tv_second)
        val ivChat: ImageView = itemView.findViewById(R.id.iv_chat)
        
        // The pending tick for this holder is kept so the adapter can cancel it on rebind or
        // recycle; it is null when no countdown was started.
        var countdownRunnable: Runnable? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_appointment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 清除之前的倒计时任务
        holder.countdownRunnable?.let { handler.removeCallbacks(it) }
        // Holders are reused, so without this cancel an earlier item's Runnable would keep writing
        // its own deadline into these views alongside the new item's.
        holder.countdownRunnable = null
        
        val item = list[position]
        
        holder.tvRestaurantName.text = item.shopName
        
        // Any other payerType, including null, falls back to the AA string.
        val payerTextRes = when (item.payerType) {
            "ON_ME" -> R.string.payer_on_me
            "ON_YOU" -> R.string.payer_on_you
            else -> R.string.payer_aa
        }
        holder.tvPayerType.setText(payerTextRes)
        
        holder.tvTime.text = TimeUtils.millis2String(item.inviteTime, "MM月dd日 HH:mm")
        
        // 设置状态显示逻辑
        val (statusText, statusColor) = when (item.status) {
            "WAIT_CONFIRM" -> {
                if (item.isHello == "GREET") {

                    // Only an explicit false takes this branch; a null isInite behaves like true
                    // and goes to the else branch.
                    if (item.isInite == false){

                        "TA约我吃饭-等我确认" to Color.parseColor("#991B1B")
                    }else{
                        "约TA吃饭-等TA确认" to Color.GRAY
                    }
                } else {
                    // A non-greeting WAIT_CONFIRM item with isInite false gets an empty label.
                    if (item.isInite == false){
                        "" to Color.GRAY
                    }else{
                        "我的饭约-等我选人"  to Color.parseColor("#991B1B")
                    }
                    
                }
            }

            "RESERVE_IN"->{
                "订座中" to Color.parseColor("#991B1B")
            }

            "WAIT_COME" -> {
                "约饭成功" to Color.parseColor("#4F9986")
            }

            "WAIT_JOIN"->{
                if (item.isInite == false){
                    "报名的饭约-等TA选我" to Color.GRAY
                }else{
                    "我的饭约-等人报名" to Color.GRAY
                }


            }
            else -> {
                "" to Color.parseColor("#991B1B") // 其他状态不显示
            }
        }
        
        // Statuses not listed above get an empty label, so the status view shows nothing.
        holder.tvStatus.text = statusText
        holder.tvStatus.setTextColor(statusColor)
        
        // 设置倒计时显示 (WAIT_CONFIRM, WAIT_JOIN 和 RESERVE_IN 状态显示)
        if (item.status == "WAIT_CONFIRM" || item.status == "WAIT_JOIN" || item.status == "RESERVE_IN") {
            // Visibility is decided once at bind time; if the deadline passes while the row is on
            // screen, the Runnable hides the countdown itself. For example, a deadline 90 s away
            // shows the countdown, and one already past hides it with no Runnable started.
            val currentTime = TimeUtils.getNowMills()
            val countdownTime = item.inviteDeadlineTime - currentTime
            if (countdownTime > 0) {
                holder.llCountdown.visibility = View.VISIBLE
                startCountdown(holder, item.inviteDeadlineTime)
            } else {
                holder.llCountdown.visibility = View.GONE
            }
        } else {
            holder.llCountdown.visibility = View.GONE
        }

        // A null nickname and an empty one both mean no attendee is chosen yet.
        if (item.reserveNickname.isNullOrEmpty()){

            holder.tvUsername.text = "未选择赴约人"
            // Listeners are removed explicitly because a reused holder may still carry listeners
            // from a previous item, and those would fire with that item.
            holder.ivAvatar.setOnClickListener(null)
            holder.ivAvatar.isClickable = false
            holder.tvUsername.setOnClickListener(null)
            holder.tvUsername.isClickable = false
            GlideEngine.createGlideEngine().loadLocalRoundImage(holder.ivAvatar,R.mipmap.icon_nobody, 20)
        }else{
            holder.tvUsername.text = item.reserveNickname

            GlideEngine.createGlideEngine().loadRoundImage(holder.ivAvatar, item.coverImageUrl, 20)

            // 设置头像点击回调
            holder.ivAvatar.click {

                onAvatarClicked(item)

            }

            // 设置用户名点击回调
            holder.tvUsername.click {


                onAvatarClicked(item)
            }

        }
        

        
        GlideEngine.createGlideEngine().loadRoundImage(holder.ivRestaurant, item.shopImage, 10)
        
        holder.itemView.click {

            onItemClicked(item)
        }
        
        // 只在约饭成功状态显示聊天入口
        if (item.status == "WAIT_COME") {
            // The listener is set only while the icon is visible, so tapping it always reports the
            // WAIT_COME item bound here.
            holder.ivChat.visibility = View.VISIBLE
            holder.ivChat.click {
                onChatClicked(item)
            }
        } else {
            holder.ivChat.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = list.size
    
    // 回收时清理倒计时任务
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Stops ticks for a holder that has left the screen; onBindViewHolder does the same cancel
        // again in case a holder is rebound without being recycled.
        holder.countdownRunnable?.let { handler.removeCallbacks(it) }
        holder.countdownRunnable = null
    }
    
    /**
     * Each run recomputes the remaining time from the current clock instead of counting down, so a
     * delayed tick never drifts. The chain ends when the deadline passes.
     */
    private fun startCountdown(holder: ViewHolder, endTime: Long) {
        val runnable = object : Runnable {
            override fun run() {
                val currentTime = System.currentTimeMillis()
                val remainingTime = endTime - currentTime
                
                // Returning without reposting ends the chain and leaves the countdown hidden.
                if (remainingTime <= 0) {
                    // 倒计时结束
                    holder.llCountdown.visibility = View.GONE
                    return
                }
                
                // For example, 3,725,000 ms left gives 1 h, 2 min and 5 s, shown as 01, 02 and 05.
                // Hours are not capped at 24, so 30 hours shows as 30.
                val hours = remainingTime / (1000 * 60 * 60)
                val minutes = (remainingTime % (1000 * 60 * 60)) / (1000 * 60)
                val seconds = (remainingTime % (1000 * 60)) / 1000
                
                holder.tvHour.text = String.format(java.util.Locale.ROOT, "%02d", hours)
                holder.tvMinute.text = String.format(java.util.Locale.ROOT, "%02d", minutes)
                holder.tvSecond.text = String.format(java.util.Locale.ROOT, "%02d", seconds)
                
                // Keeps the holder's reference on the live chain so that removeCallbacks in bind
                // or recycle can stop it.
                holder.countdownRunnable = this
                handler.postDelayed(this, 1000)
            }
        }
        
        holder.countdownRunnable = runnable
        // post runs the first tick on the next main-loop pass rather than after a second, so the
        // digits fill in at once.
        handler.post(runnable)
    }

    fun updateData(newItems: List<AppointmentItem>) {
        // The diff must be computed before clear because the callback's old list is this same list
        // object; clearing first would compare the new items against themselves.
        val diffCallback = AppointmentDiffCallback(list, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        list.clear()
        list.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    fun addMoreData(newItems: List<AppointmentItem>) {
        if (newItems.isEmpty()) return
        val startPosition = list.size
        list.addAll(newItems)
        // Only the appended range is announced, so existing rows are not rebound.
        notifyItemRangeInserted(startPosition, newItems.size)
    }
    
    /**
     * Returns a copy, so callers cannot change the adapter's list without a notify call.
     */
    fun getData(): List<AppointmentItem> = list.toList()
    
    /**
     * A null token removes every pending Runnable on the shared handler, which stops all rows at
     * once; holder fields are not reset, so a later cancel on them does nothing.
     */
    fun cleanup() {
        // 清理所有倒计时任务
        handler.removeCallbacksAndMessages(null)
    }
}
