/*
 * Renders a list of activity cards, each showing its name, shop, time, headcount and a status
 * badge, and hands taps on the card or its button back to the caller through two callbacks.
 * onBindViewHolder fills each card from one ActivityItem and asks setStatusTextAndColor for the
 * badge. setStatusTextAndColor picks the badge from one of three sources: the cancel reason, an
 * owner table or a participant table. The adapter owns the backing list. updateData replaces the
 * list and dispatches a computed diff, addMoreData appends a page with a range insert, and getData
 * hands out a copy.
 */
package com.welratec.app.adapter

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
import com.welratec.app.repository.model.ActivityItem
import com.welratec.app.utils.GlideEngine
import com.welratec.app.utils.click
import com.welratec.common.ContextUtil
import com.noober.background.view.BLTextView

/**
 * The two callbacks receive the bound ActivityItem; the adapter itself never changes an item in
 * response to a click.
 */
class ActivityJoinAdapter(
    private val onItemClicked: (ActivityItem) -> Unit,
    private val onActionButtonClick: (ActivityItem) -> Unit
) : RecyclerView.Adapter<ActivityJoinAdapter.ViewHolder>() {

    /**
     * Holds the items in display order and is only changed by updateData and addMoreData, so
     * positions passed to onBindViewHolder index straight into it.
     */
    private var list = mutableListOf<ActivityItem>()
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_activity_join, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // 设置基础数据
        holder.tvUsername.text = item.activityName
        holder.tvRestaurantName.text = item.shopName
        GlideEngine.createGlideEngine()
            .loadRoundImage(holder.ivRestaurant, item.shopImage, 10)
        // inviteTime is read as epoch milliseconds and formatted as month, day, hour and minute,
        // so for example a March 5 evening invite shows as 03月05日 19:30.
        holder.tvTime.text =
            TimeUtils.millis2String(item.inviteTime, "MM月dd日 HH:mm")
        holder.tvPersonNumber.text = item.personNumber.toString()

        // Only a WAIT_JOIN item whose payerType is ON_ME shows an unlimited cap; with 3 joined and
        // a max of 6 any other item shows "3" and "/6".
        if (item.status == "WAIT_JOIN") {
            holder.tvMaxPerson.text = "/" + if (item.payerType == "ON_ME") "不限" else "${item.maxPersonNumber}"
        } else {
            holder.tvMaxPerson.text = "/" + "${item.maxPersonNumber}"
        }
        // 按状态显示人数标签
        when (item.status) {
            "OVER", "WAIT_COME", "WAIT_JOIN" -> holder.layoutPeopleTag.alpha = 1f
            else -> holder.layoutPeopleTag.alpha = 0f
        }
        // 设置状态文本和颜色
        setStatusTextAndColor(item, holder.tvStatus)

        // 设置按钮文本
        holder.btnAction.text = when (item.status) {
            "WAIT_COME" -> "查看赴约码"
            else -> "活动详情"
        }

        // 设置点击监听
        holder.itemView.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            onItemClicked(item)
        }

        holder.btnAction.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            onActionButtonClick(item)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
    }

    // 根据状态设置文本和颜色
    private fun setStatusTextAndColor(item: ActivityItem, tvStatus: TextView) {
        // The application context is enough for resolving colors and avoids holding the view's
        // context.
        val context = ContextUtil.getApplication()
        // A cancelled item ignores the owner and participant tables and takes its text from
        // cancelStatus. It always gets the default gray badge, and only RESERVE_CANCEL depends on
        // whether the user is the owner.
        if (item.status == "CANCEL") {
            tvStatus.text =
                when (item.cancelStatus) {
                    "SYSTEM_CANCEL" -> "平台已取消"
                    "INVITE_CANCEL" -> "您已取消"
                    "RESERVE_SHOP_CANCEL" -> "预订已取消"
                    "RESERVE_CANCEL" -> {
                        if (item.isOwner) {
                            "您已取消"
                        } else {
                            "已被取消"
                        }
                    }

                    else -> "已取消"
                }
            tvStatus.setBackgroundResource(R.drawable.bg_status_default)
            tvStatus.setTextColor(context.getColor(R.color.gray_600))
        } else {
            // The same status can read differently by role: WAIT_JOIN shows 招募中 to the owner but
            // 报名成功 to a participant.
            val (statusText, bgResId, textColorResId) = if (item.isOwner) {
                // 发起人的状态配置
                getOwnerStatusConfig(item.status)
            } else {
                // 参与后的状态配置
                getJoinedStatusConfig(item.status)
            }

            // 设置状态文本
            tvStatus.text = statusText

            // 设置背景
            tvStatus.setBackgroundResource(bgResId)

            // 设置文字颜色
            tvStatus.setTextColor(context.getColor(textColorResId))
        }
    }

    // 获取参与后的状态配置
    private fun getJoinedStatusConfig(status: String): Triple<String, Int, Int> {
        // Participant statuses outside this table, such as REJECT or RESERVE_IN, fall through to
        // "-" with the default gray badge.
        return when (status) {
            "OVER" -> Triple("已结束", R.drawable.bg_status_default, R.color.gray_600)
            "WAIT_COME" -> Triple("待赴约", R.drawable.bg_status_warning, R.color.orange_700)
            "WAIT_JOIN" -> Triple("报名成功", R.drawable.bg_status_danger, R.color.red_900)
            "NOT_WINNING" -> Triple("未中奖", R.drawable.bg_status_default, R.color.gray_600)
            "UNFINISHED_ORDER" -> Triple("未成团", R.drawable.bg_status_default, R.color.gray_600)
            else -> Triple("-", R.drawable.bg_status_default, R.color.gray_600)
        }
    }

    // 获取发起人的状态配置
    private fun getOwnerStatusConfig(status: String): Triple<String, Int, Int> {
        // Owner statuses outside this table, such as NOT_WINNING, fall through to "-" with the
        // default gray badge.
        return when (status) {
            "REJECT" -> Triple("需修改", R.drawable.bg_status_danger, R.color.red_900)
            "RESERVE_IN" -> Triple("订座中", R.drawable.bg_status_danger, R.color.red_900)
            "RESERVE_ERROR" -> Triple("预订未完成", R.drawable.bg_status_default, R.color.gray_600)
            "OVER" -> Triple("已结束", R.drawable.bg_status_default, R.color.gray_600)
            "RESERVE_SUCCESS" -> Triple("预订成功", R.drawable.bg_status_success, R.color.green_700)
            "WAIT_CHECK" -> Triple("审核中", R.drawable.bg_status_danger, R.color.red_900)
            "WAIT_COME" -> Triple("待赴约", R.drawable.bg_status_warning, R.color.orange_700)
            "WAIT_JOIN" -> Triple("招募中", R.drawable.bg_status_danger, R.color.red_900)
            "UNFINISHED_ORDER" -> Triple("未成团", R.drawable.bg_status_default, R.color.gray_600)
            else -> Triple("-", R.drawable.bg_status_default, R.color.gray_600)
        }
    }

    // 使用 DiffUtil 更新数据
    fun updateData(newItems: List<ActivityItem>) {
        // The callback is built over the live list, so the diff must be computed before the list
        // is cleared. Clearing first would make old and new look identical, and no changes would
        // be dispatched.
        val diffCallback = ActivityJoinDiffCallback(list, newItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        list.clear()
        list.addAll(newItems)
        diffResult.dispatchUpdatesTo(this)
    }

    // 追加更多数据
    fun addMoreData(newItems: List<ActivityItem>) {
        if (newItems.isEmpty()) return

        // The insert position is the old size, taken before appending: with 10 items and 5 new
        // ones, positions 10 to 14 are reported as inserted.
        val startPosition = list.size
        list.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
    }

    // 获取当前列表数据
    fun getData(): List<ActivityItem> = list.toList()

    // 清理资源
    fun cleanup() {
        // Passing null removes every pending callback and message on this main-thread handler.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Looks up each child view once when the holder is created, so binding only sets values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            TrackInstrument.trackViewOnClick(javaClass, itemView)
        }

        val tvUsername: TextView = itemView.findViewById(R.id.tv_username)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val ivRestaurant: ImageView = itemView.findViewById(R.id.iv_restaurant)
        val tvRestaurantName: TextView = itemView.findViewById(R.id.tv_restaurant_name)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val tvPersonNumber: TextView = itemView.findViewById(R.id.tv_person_number)
        val tvMaxPerson: TextView = itemView.findViewById(R.id.tv_max_person)
        val layoutPeopleTag: LinearLayout = itemView.findViewById(R.id.ll_layoutPeopleTag)
        val btnAction: BLTextView = itemView.findViewById(R.id.btnAction)
    }
}
