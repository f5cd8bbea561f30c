/*
 * Runs a two-column picker inside a full-screen popup, built from one flat list of HangYeEntity
 * records. Records whose parentId is 0 fill the left column, and picking one refills the right
 * column with its children. The chosen names are kept as strings, and Confirm closes the popup and
 * hands both names to the callback. Call setData before show, or both columns stay empty.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.SizeUtils
import com.welratec.app.databinding.DialogCustomPeriodBinding
import com.welratec.app.repository.model.HangYeEntity
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup

class CustomPeriodPicker1(val ctx: Context, callback: (String) -> Unit) {
    /**
     * Full flat list, kept so the right column can be refiltered each time the left selection
     * changes.
     */
    private var mPerioldArray: List<HangYeEntity> = mutableListOf()
    private var left= mutableListOf<HangYeEntity>()
    private var right=mutableListOf<HangYeEntity>()
    /**
     * Names, not ids; empty until setData or a user selection fills them.
     */
    private var selectLeft:String=""
    private var selectRight:String=""
    private val dialogWin: DialogCustomPeriodBinding by lazy {
        DialogCustomPeriodBinding.inflate(LayoutInflater.from(ctx), null, false)
    }
    /**
     * Sheet is 250dp tall and pinned to the bottom of the popup's parent.
     */
    private val layoutParams: ConstraintLayout.LayoutParams by lazy {
        ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(250f)
        ).apply {
            bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID
        }
    }
    private val dialog by lazy {
        CusFullScreenPopup(ctx)
            .apply {
                addView(dialogWin.root, layoutParams)
            }
    }

    init {
        dialogWin.btnCancel.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            dialog.dismiss()
        }
        dialogWin.btnConfirm.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            dialog.dismiss()
            // Joined with two spaces, so left "A" and right "B" give "A  B"; an unset side stays
            // empty, leaving the separator at the edge.
            callback.invoke("${selectLeft}  ${selectRight}")
        }
        dialogWin.selectPeriod.setOnOptionSelectedListener { index, _ ->
            selectLeft = left[index].name ?: ""
            //刷新右边数据
            updateRightPickerData(left[index].id)
            // Changing the left entry resets the right choice to the first child, or to empty when
            // that entry has no children.
            selectRight = right.firstOrNull()?.name ?: ""
        }
        dialogWin.selectDay.setOnOptionSelectedListener { index, _ ->
            selectRight = right[index].name ?: ""
        }

    }

    private fun updateRightPickerData(pid:Int?) {
        // Example: for records {id 1, parent 0}, {id 5, parent 1} and {id 6, parent 2}, pid 1
        // leaves only id 5; a null pid matches only records whose parentId is null.
        right = mPerioldArray.filter { it.parentId == pid }.toMutableList()
        dialogWin.selectDay.setData(right)
    }

    fun setData(data: List<HangYeEntity>) {
        mPerioldArray=data
        left=data.filter { it.parentId==0 }.toMutableList()
        dialogWin.selectPeriod.setData(left)
        if (left.isNotEmpty()){
            updateRightPickerData(left.first().id)
        }
        // Fills only when empty, so a name picked earlier survives a repeat setData even though
        // both wheels return to their first entries.
        if (selectLeft.isEmpty() && left.isNotEmpty()){
            selectLeft=left.first().name.toString()
        }
        if (selectRight.isEmpty() && right.isNotEmpty()){
            selectRight=right.first().name.toString()
        }
    }

    fun show(anchorView: View) {

        TrackInstrument.trackViewOnClick(javaClass, anchorView)
        // Avoids showing the same popup a second time while it is already open.
        if (!dialog.isShowing){
            dialog.show(anchorView)
        }

    }
}
