/*
 * Shows a bottom-pinned wheel of options in a full-screen popup and reports the confirmed choice.
 * The wheel's stop events write the item under the wheel into mSelect; confirm copies it into
 * mCurrent and passes mSelect to the callback. updateData should come before setCurrentValue,
 * because the scroll index is looked up in the list that updateData stores.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welratec.app.base.dialog.CommonOptionPicker.OptionData
import com.welratec.app.databinding.DialogCountryChinaPickerBinding
import com.welratec.app.utils.click
import com.welratec.app.utils.logger
import com.welratec.app.view.CusFullScreenPopup

class CommonCountryOptionPicker(
    private val ctx: Context,
    val title: String = "",
    val callback: (CommonOptionPicker.OptionData) -> Unit = { }
) {
    // Stores the last list given to updateData; while it is null, setCurrentValue scrolls to index
    // 0.
    private var optionData: List<OptionData>? = null
    // Option under the wheel; copied into mCurrent on confirm
    private val mSelect = OptionData()
    var mCurrent: OptionData = OptionData()

    val current: OptionData
        get() = mCurrent

    private val dialogWin: DialogCountryChinaPickerBinding by lazy {
        DialogCountryChinaPickerBinding.inflate(LayoutInflater.from(ctx), null, false)
    }
    private val layoutParams: ConstraintLayout.LayoutParams by lazy {
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.bottomToBottom = 0
            it.startToStart = 0
            it.endToEnd = 0
        }
    }

    private val dialog: CusFullScreenPopup by lazy {
        val dialog = CusFullScreenPopup(ctx)
        dialog.addView(dialogWin.root, layoutParams)
        dialog
    }

    init {
        dialogWin.btnCancel.click { dialog.dismiss() }
        dialogWin.btnConfirm.click {
            dialog.dismiss()
            mCurrent.text = mSelect.text
            mCurrent.value = mSelect.value
            // The callback gets the mSelect object itself, not a copy, so later wheel stops change
            // what it refers to.
            callback.invoke(mSelect)
        }
        dialogWin.title.text = title
        dialogWin.selectOptions.setOnWheelScrollListener { id, scroll, index, data ->
            if (!scroll) {
                logger.wtf("选择：$index , ${data?.text} , scroll:$scroll")
                data?.let {
                    mSelect.text = it.text
                    mSelect.value = it.value
                }
            }
        }
    }

    fun updateData(optionData: List<OptionData>) {
        dialogWin.selectOptions.setData(optionData)
        this.optionData = optionData
        // Seeds the selection with the first item only when none is set, so a value chosen earlier
        // through setCurrentValue survives a data refresh.
        if (optionData.isNotEmpty() && mSelect.text.isNullOrEmpty()) {
            optionData[0].let {
                mSelect.text = it.text
                mSelect.value = it.value
            }
        }
    }

    fun setCurrentValue(optionData: OptionData) {
        mSelect.text = optionData.text
        mSelect.value = optionData.value

        mCurrent.text = optionData.text
        mCurrent.value = optionData.value

        var index = 0
        // The last item with a matching value wins; with no match the index stays 0, for example
        // values a, b, c and target b give 1, while target d gives 0.
        this.optionData?.forEachIndexed { i, data ->
            if (data.value == optionData.value) {
                index = i
            }
        }
        dialogWin.selectOptions.scrollTargetPositionToCenter(index)
    }

    fun show(anchorView: View) {
        if (!dialog.isShowing) {
            dialog.show(anchorView)
        }
    }
}
