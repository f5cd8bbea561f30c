/*
 * Shows a date wheel picker pinned to the bottom of a full-screen popup, bounded by the optional
 * startDate and endDate, and passes the chosen date to callback on confirm. The init block styles
 * the wheels, sets the range and default through initData, then wires the wheel listener and
 * buttons around one shared SelectValue. setCurrentData may replace that value before show opens
 * the popup.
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
import java.util.Calendar

class CommonDateDialogH5(
    val ctx: Context,
    val startDate: DateEntity? = DateEntity.target(1920, 1, 1),
    val endDate: DateEntity? = DateEntity.today(),
    val callback: (SelectValue) -> Unit
) {

    /**
     * Set in initData, changed in place by the wheel listener and replaced by setCurrentData. The
     * listener and the confirm handler both dereference it with !!.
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
        // Must come before the listener and button wiring, so selectValue is non-null when they
        // fire.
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
            dialog.dismiss()
            // The popup closes first. The callback then gets the same instance that the listener
            // keeps mutating.
            callback(selectValue!!)
        }
    }


    fun setTitle(title: String) {
        dialogWin.title.text = title
    }

    private fun initData() {
        dialogWin.datePicker.setRange(
            startDate,
            endDate
        )
        // The wheels always default to today here, whatever startDate and endDate are.
        dialogWin.datePicker.setDefaultValue(DateEntity.today())
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so +1 matches the one-based month used by DateEntity:
        // March gives 2, which is stored as 3.
        selectValue = selectValue ?: SelectValue(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(
                Calendar.DAY_OF_MONTH
            )
        )
    }

    fun setCurrentData(date: String) {
        try {
            // Expects yyyy-MM-dd. Any exception is printed and leaves the prior selection and the
            // wheels unchanged.
            val date = TimeUtils.string2Date(date, "yyyy-MM-dd")
            val de = DateEntity.target(date)
            selectValue = SelectValue(de.year, de.month, de.day)
            dialogWin.datePicker.setDefaultValue(de)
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
