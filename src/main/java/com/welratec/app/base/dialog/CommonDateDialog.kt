/*
 * Shows a date wheel picker pinned to the bottom of a full-screen popup, and passes the chosen
 * date to callback when confirm is tapped. The init block styles the wheels, sets the range and
 * default through initData, then wires the wheel listener and both buttons around one shared
 * SelectValue. setCurrentData can move both the wheels and that value before show opens the popup.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.TimeUtils
import com.welratec.app.databinding.DialogDatetimepickerBinding
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

class CommonDateDialog(
    val ctx: Context,
    val endDate: DateEntity = DateEntity.today(),
    val callback: (SelectValue) -> Unit
) {

    /**
     * Created by initData, edited in place by the wheel listener and replaced by setCurrentData.
     * The listener and the confirm handler both use !!, so this must be set before either fires.
     */
    private var selectValue: SelectValue? = null

    private val dialogWin by lazy {
        DialogDatetimepickerBinding.inflate(LayoutInflater.from(ctx))
    }

    private val layoutParams by lazy {
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    private val dialog: CusFullScreenPopup by lazy {
        CusFullScreenPopup(ctx).apply {
            addView(dialogWin.root, layoutParams)
        }
    }


    init {
        // curtain corner styles for the outer wheels
        dialogWin.datePicker.yearWheelView.setCurtainCorner(4)
        dialogWin.datePicker.dayWheelView.setCurtainCorner(5)
        // Runs before the listener and buttons are wired, so selectValue is already non-null when
        // they first fire.
        initData()
        dialogWin.datePicker.setOnDateSelectedListener { year, month, day ->
            selectValue!!.year = year
            selectValue!!.month = month
            selectValue!!.day = day
        }
        dialogWin.btnCancel.click {
            dialog.dismiss()
        }
        dialogWin.btnConfirm.click {
            // The popup closes first. The callback then gets the live instance, so later wheel
            // moves also change a SelectValue the caller kept.
            dialog.dismiss()
            callback(selectValue!!)
        }
    }


    fun setTitle(title: String) {
        dialogWin.title.text = title
    }

    private fun initData() {
        val cur_date = DateEntity.target(1920, 1, 1)
        dialogWin.datePicker.setRange(
            cur_date,
            endDate
        )
        val today = DateEntity.today()
        // Keeps the default inside the range. If endDate lies a month before today, defaultVal is
        // endDate; otherwise it is today.
        val defaultVal = if (today.toTimeInMillis() > endDate.toTimeInMillis()) {
            endDate
        } else {
            today
        }
        dialogWin.datePicker.setDefaultValue(defaultVal)

        selectValue =
            selectValue ?: SelectValue(defaultVal.year, defaultVal.month, defaultVal.day)
    }

    fun setCurrentData(date: String) {
        try {
            // The text must match yyyy-MM-dd, for example 2024-03-05. If parsing or conversion
            // throws, the error is only printed and the previous selection and wheel position
            // stay.
            val date = TimeUtils.string2Date(date, "yyyy-MM-dd")
            val entity = DateEntity.target(date)
            selectValue = SelectValue(entity.year, entity.month, entity.day)
            dialogWin.datePicker.setDefaultValue(entity)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun show(anchorView: View) {
        if (!dialog.isShowing) {
            dialog.show(anchorView)
        }
    }


    data class SelectValue(
        var year: Int = 2023,
        var month: Int = 7,
        var day: Int = 13,
    ) {
        fun toDateStr(): String {
            return "${year}-${month.toString().padStart(2,'0')}-${day.toString().padStart(2,'0')}"
        }
    }

}
