/*
 * Wraps a single-option picker in a full-screen popup whose panel is pinned to the bottom edge.
 * Two OptionData holders split the state: mSelect follows the picker as the user scrolls, while
 * mCurrent changes only on confirm or in setCurrentValue. Callers fill the picker with updateData,
 * may preset it with setCurrentValue, then call show. Confirm copies mSelect into mCurrent and
 * hands mSelect to the callback; cancel only dismisses.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welratec.app.databinding.DialogSinglePickerH5Binding
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup

class CommonOptionPickerH5(
    private val ctx: Context,
    val title: String = "",
    val callback: (OptionData) -> Unit = {}
) {


    private var optionData: List<OptionData>? = null

    // Holds the pending choice, which the picker listener updates and updateData seeds from the
    // first item; the callback receives this instance itself rather than a copy.
    private val mSelect = OptionData()
    var mCurrent: OptionData = OptionData()

    val current: OptionData
        get() = mCurrent

    // This is read in init, so the layout is inflated when the object is built, while the popup
    // below is created only on first show or button click.
    private val dialogWin by lazy { DialogSinglePickerH5Binding.inflate(LayoutInflater.from(ctx), null, false) }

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
            addView(dialogWin.root, this@CommonOptionPickerH5.layoutParams)
        }
    }

    init {

        dialogWin.btnCancel.click {
            dialog.dismiss()
        }

        dialogWin.btnConfirm.click {
            dialog.dismiss()
            mCurrent.apply {
                text = mSelect.text
                value = mSelect.value
            }
            callback(mSelect)
        }

        dialogWin.title.text = title
        // Items that are not OptionData are ignored, and mSelect keeps its previous text and
        // value.
        dialogWin.selectOptions.setOnOptionSelectedListener { position, data ->
            if (data is OptionData) {
                mSelect.apply {
                    text = data.text
                    value = data.value
                }
            }
        }
    }

    fun updateData(optionData: List<OptionData>) {
        dialogWin.selectOptions.setData(optionData)
        this.optionData = optionData
        // The pending choice is seeded only while its text is empty, so a value given earlier by
        // setCurrentValue survives a later data load.
        if (optionData.isNotEmpty() && mSelect.text.isNullOrEmpty()) {
            optionData[0].apply {
                mSelect.text = text
                mSelect.value = value
            }
        }
    }

    fun setCurrentValue(optionData: OptionData) {
        this.mSelect.apply {
            text = optionData.text
            value = optionData.value
        }
        this.mCurrent.apply {
            text = optionData.text
            value = optionData.value
        }
        // The picker receives the option's text, since OptionData.toString returns text.
        dialogWin.selectOptions.setDefaultValue(optionData.toString())

    }

    fun show(anchorView: View) {
        if (!dialog.isShowing) {
            dialog.show(anchorView)
        }
        // Selects the last item whose value matches mCurrent, or 0 if none matches; for example,
        // values a, b, a with mCurrent a give position 2.
        var default = 0
        this.optionData?.forEachIndexed { i, data ->
            if (data.value == mCurrent.value) {
                default = i
            }
        }
        dialogWin.selectOptions.setDefaultPosition(default)
    }

    open class OptionData(
        var text: String = "",
        var value: String = "",
        var icon: Int = -1
    ) {
        override fun toString(): String {
            return text
        }
    }
}
