/*
 * A bottom popup for choosing a RestaurantTime from a four-column grid, with a title, hint and
 * empty-state view. onViewCreated restores an earlier choice by matching availableTime and
 * highlights it through the adapter. Adapter taps update a local selection, and the confirm button
 * only dismisses and reports through the callback once something is selected. After layout, the
 * content is measured and its height is capped at 400dp. setActionListener installs the callback
 * and returns the dialog for chaining.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.R
import com.welratec.app.adapter.TimeSelectionAdapter
import com.welratec.app.repository.model.RestaurantTime
import com.welratec.app.utils.GridSpacingItemDecoration
import com.welratec.app.utils.click
import com.welratec.app.view.CommonButton
import razerdp.basepopup.BasePopupWindow

class SelectTimeDialog(
    context: Context?,
    var list: List<RestaurantTime>,
    var previousSelectItem: RestaurantTime?
) : BasePopupWindow(context) {

    /**
     * No-op until setActionListener replaces it, set in init.
     */
    private var callback: (RestaurantTime) -> Unit

    init {
        setContentView(R.layout.dialog_select_time)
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
        val btnPay = contentView.findViewById<CommonButton>(R.id.btnPay)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val selectTitle = contentView.findViewById<TextView>(R.id.select_dialog_title)
        selectTitle.text = "选择用餐时间"
        val hintTx = contentView.findViewById<TextView>(R.id.select_dialog_hint)
        val emptyLayout = contentView.findViewById<LinearLayout>(R.id.ll_empty)
        // Stays null until a previous choice is matched or the user taps a slot; the confirm
        // handler checks this value.
        var selectItem: RestaurantTime? = null

        ivClose.setOnClickListener {
            this.dismiss()
        }
        // Wired before the empty-list check, so with no slots the confirm button still shows the
        // toast.
        btnPay.click {
            TrackInstrument.trackViewOnClick(javaClass,it)
            if (selectItem != null) {
                dismiss()
                // The let re-reads the captured var, because Kotlin cannot smart-cast a local var
                // that a lambda modifies.
                selectItem?.let { it1 -> callback.invoke(it1) }
            } else {
                ToastUtils.showShort("选择选择用餐时间")
            }
        }

        // With no slots the empty view is shown and grid setup is skipped entirely.
        if (list.isEmpty()) {
            emptyLayout.visibility = View.VISIBLE
            return
        } else
            emptyLayout.visibility = View.GONE
        // Stays -1 when there is no previous choice or no match. The loop does not break, so if
        // availableTime values repeat, the last match wins.
        var position = -1;
        if (previousSelectItem != null) {
            for (i in list.indices) {
                if (previousSelectItem!!.availableTime == list[i].availableTime) {
                    // Keeps the earlier object itself rather than the list element that matched
                    // it.
                    selectItem = previousSelectItem
                    position = i
                }
            }
        }

        val adapter = TimeSelectionAdapter(list, position) {
            selectItem = it
        }
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        // The grid spacing is twice the item_spacing_half dimension.
        val spacing = context.resources.getDimensionPixelSize(
            R.dimen.item_spacing_half
        ) * 2
        recyclerView.addItemDecoration(GridSpacingItemDecoration(4, spacing, true))
        recyclerView.adapter = adapter

        // 限制弹窗内容最大高度为 400dp
        contentView.post {
            // Converts 400dp to pixels with rounding. For example, at density 2.75: 400 × 2.75 +
            // 0.5 = 1100.5, which becomes 1100 px.
            val maxHeightPx = (400 * contentView.context.resources.displayMetrics.density + 0.5f).toInt()
            // Measures at the laid-out width with unbounded height to get the full natural height.
            // This is done inside post because the width is only known after layout.
            contentView.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(contentView.width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
            )

            if (contentView.measuredHeight > maxHeightPx) {
                // If the view has no layout params yet, new match-parent-width params are created
                // before the height is capped.
                val lp = contentView.layoutParams ?: LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    maxHeightPx
                )
                lp.height = maxHeightPx
                contentView.layoutParams = lp
            }
        }

    }

    fun setActionListener(callback: (RestaurantTime) -> Unit): SelectTimeDialog {
        this.callback = callback
        return this
    }

    /**
     * Shows the same 300 ms slide-up from one own-height below as in SelectDateDialog.
     */
    fun getPopupAnimation(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = 300
        }
    }
}
