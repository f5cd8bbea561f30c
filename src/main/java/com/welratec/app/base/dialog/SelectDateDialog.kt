/*
 * A popup anchored to the bottom of the screen that lets the user pick one RestaurantDate from a
 * horizontally scrolling row and hands it to a callback when confirmed. The init block sets the
 * layout, backdrop, slide-up animation and outside-tap dismissal, and installs a no-op callback.
 * onViewCreated then wires the close button, the list and the confirm button. setActionListener
 * swaps in the real callback and returns the dialog so calls can be chained.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.R
import com.welratec.app.adapter.DateSelectionAdapter
import com.welratec.app.repository.model.RestaurantDate
import com.welratec.app.utils.HorizontalSpaceItemDecoration
import razerdp.basepopup.BasePopupWindow

class SelectDateDialog(context: Context, private val list:List<RestaurantDate>):BasePopupWindow(context) {

    /**
     * Starts as a no-op from init, so confirming before setActionListener is called is harmless.
     */
    private var callback: (RestaurantDate) -> Unit


    init {
        setContentView(R.layout.dialog_select_date)
        setBackgroundColor(Color.parseColor("#80000000"))
        popupGravity = Gravity.BOTTOM
        showAnimation = getPopupAnimation()
        setOutSideDismiss(true)
        callback = {}
    }

    override fun onViewCreated(contentView: View) {
        TrackInstrument.trackViewOnClick(javaClass,contentView)
        super.onViewCreated(contentView)
        val ivClose = contentView.findViewById<ImageView>(R.id.ivClose)
        val btnPay = contentView.findViewById<Button>(R.id.btnPay)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val selectTitle = contentView.findViewById<TextView>(R.id.select_dialog_title)
        selectTitle.text = "选择用餐日期"
        ivClose.setOnClickListener {
            this.dismiss()
        }
        // With an empty list the confirm button never gets a listener, so only the close button
        // does anything.
        if (list.isEmpty())
            return
        // Defaults to the first entry, matching the adapter's initial position 0, so confirming
        // without tapping returns list[0].
        var selectItem = list[0]
        val screenWidth = context.resources.displayMetrics.widthPixels
        val startMargin = dipToPx(10f).toInt()
        val interval = dipToPx(5f).toInt()
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // 设置 RecyclerView 边距以创建左右空隙
        recyclerView.setPadding(startMargin, 0, startMargin, 0)
        // Turning clipping off lets items scroll through the padded edges instead of being cut off
        // at them.
        recyclerView.clipToPadding = false
        // 设置分隔线
        recyclerView.addItemDecoration(HorizontalSpaceItemDecoration(interval, false))
        // 计算 Item 宽度 (屏幕宽度 - 边距 - 总间隙) / 显示的 Item 数量
        val totalSpacing = (4-1)*interval
        // Sizes items so 3.5 fit across the width, leaving a fourth item partly visible. For
        // example, with screenWidth 1080, startMargin 30 and interval 15: (1080 - 30 - 45) / 3.5 =
        // 287 px.
        val itemWidth = ((screenWidth - startMargin - totalSpacing) / 3.5f).toInt()
        val adapter = DateSelectionAdapter(list, 0, itemWidth) {
            selectItem = it
        }
        recyclerView.adapter = adapter
        // The dialog closes before the callback runs, and the callback receives the last item
        // tapped or the default first entry.
        btnPay.setOnClickListener {
            dismiss()
            callback.invoke(selectItem)
        }
    }

    fun setActionListener(callback: (RestaurantDate) -> Unit): SelectDateDialog {
        this.callback = callback
        return this
    }

    private fun getPopupAnimation(): Animation {
        // Slides the content up from one of its own heights below its final place to its resting
        // position.
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = 300
        }
    }
}
