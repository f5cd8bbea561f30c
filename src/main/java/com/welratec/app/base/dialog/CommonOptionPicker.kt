package com.welratec.app.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welratec.app.databinding.DialogSinglePickerBinding
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup

/**
 * A bottom sheet with one option wheel. mSelect follows the wheel as it stops; mCurrent and the
 * callback get the choice only when the user confirms.
 */
class CommonOptionPicker(
    private val ctx: Context,
    val title: String = "",
    val callback: (OptionData) -> Unit = {}
) {

    private var optionData: List<OptionData>? = null

    private val mSelect = OptionData()
    private val mCurrent = OptionData()

    private val dialogWin by lazy { DialogSinglePickerBinding.inflate(LayoutInflater.from(ctx), null, false) }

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

    private val dialog by lazy {
        CusFullScreenPopup(ctx).apply {
            addView(dialogWin.root, this@CommonOptionPicker.layoutParams)
        }
    }

    init {
        dialogWin.btnCancel.click {
            dialog.dismiss()
        }
        dialogWin.btnConfirm.click {
            dialog.dismiss()
            mCurrent.text = mSelect.text
            mCurrent.value = mSelect.value
            // A copy, so a caller that keeps it is not changed by later turns of the wheel.
            callback(OptionData(mSelect.text, mSelect.value))
        }
        dialogWin.title.text = title
        dialogWin.selectOptions.setOnOptionSelectedListener { _, data ->
            if (data is OptionData) {
                mSelect.text = data.text
                mSelect.value = data.value
            }
        }
    }

    fun updateData(optionData: List<OptionData>) {
        dialogWin.selectOptions.setData(optionData)
        this.optionData = optionData
        // The first option is the default only while nothing is chosen, so a value set by
        // setCurrentValue before the data survives.
        if (optionData.isNotEmpty() && mSelect.text.isEmpty()) {
            mSelect.text = optionData[0].text
            mSelect.value = optionData[0].value
        }
    }

    fun setCurrentValue(optionData: OptionData) {
        mSelect.text = optionData.text
        mSelect.value = optionData.value
        mCurrent.text = optionData.text
        mCurrent.value = optionData.value
    }

    fun show(anchorView: View) {
        if (!dialog.isShowing) {
            dialog.show(anchorView)
        }
        // The wheel turns to the option whose value is the current one, or to the first.
        val index = optionData?.indexOfFirst { it.value == mCurrent.value } ?: -1
        val position = if (index < 0) 0 else index
        dialogWin.selectOptions.setDefaultPosition(position)
        optionData?.getOrNull(position)?.let {
            mSelect.text = it.text
            mSelect.value = it.value
        }
    }

    open class OptionData(var text: String = "", var value: String = "") {
        /**
         * The wheel shows an option by this text.
         */
        override fun toString(): String {
            return text
        }
    }
}
