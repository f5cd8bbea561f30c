/*
 * Presents a two-column picker in a 250dp popup built from the flat entity list in mPerioldArray,
 * which must be assigned before show. Entries with parentId 0 fill the left column, and entries
 * whose parentId equals a left position plus one fill the right column, so left position 0 pairs
 * with parentId 1. The selection listeners keep selectValue as the left name, four spaces, then
 * the right name. Confirm dismisses the popup and passes that string to the callback.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.welratec.app.databinding.DialogCustomPeriodBinding
import com.welratec.app.repository.model.HangYeEntity
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup

class CustomPeriodPicker(val ctx: Context, callback: (selectValue: String) -> Unit) {

    //DEF::LazyInit
    private val dialogWin: DialogCustomPeriodBinding by lazy { DialogCustomPeriodBinding.inflate(LayoutInflater.from(ctx), null, false) }
    /**
     * Only the bottom edge is constrained, so the fixed-height sheet sits at the bottom of the
     * popup.
     */
    private val layoutParams by lazy {
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(250f))
            .apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
    }

    private val dialog: CusFullScreenPopup by lazy {
        CusFullScreenPopup(ctx)
            .apply { addView(dialogWin.root, layoutParams) }
    }

    //DEF::members
    var selectValue = ""
    var selectValueLeft = ""
    var selectValueRight = ""
    var mPerioldArray = listOf<HangYeEntity>()
    var mPerioldArray1 = mutableListOf<String>()
    var mPerioldArray2 = mutableListOf<String>()

    //DEF::init
    init {
        dialogWin.btnCancel.click { dialog.dismiss() }
        dialogWin.btnConfirm.click {
            dialog.dismiss()
            if (selectValue.isEmpty())
                // If nothing was picked, the first left item and its first child are used, so
                // mPerioldArray1 must not be empty here.
                selectValue = mPerioldArray1[0] + (mPerioldArray2.firstOrNull()?.let { "    $it" } ?: "")
            callback(selectValue)
        }
        dialogWin.selectPeriod.setOnOptionSelectedListener { position, item ->
            if (item is String) {
                mPerioldArray2.clear()
                for (entity in mPerioldArray) {
                    // For example, picking left position 2 collects every entity with parentId 3,
                    // and the null check keeps parentless entities out.
                    if (entity.parentId != null && position + 1 == entity.parentId) {
                        mPerioldArray2.add(entity.name.toString())
                    }
                }
                dialogWin.selectDay.setData(mPerioldArray2)
                selectValueLeft = item
                // The right side resets to its first child, so selectValue reads as "left
                // right" with four spaces. With no child, only the left value is used.
                selectValue = selectValueLeft + (mPerioldArray2.firstOrNull()?.let { "    $it" } ?: "")
            }
        }
        // Right picks pair with the last left value that the left listener stored.
        dialogWin.selectDay.setOnOptionSelectedListener { _, item ->
            selectValueRight = item.toString()
            selectValue = selectValueLeft + "    " + selectValueRight
        }
    }

    fun show(anchorView: View) {
        if (!dialog.isShowing) dialog.show(anchorView)
        // The left list is cleared and rebuilt on every show, so changes to mPerioldArray between
        // shows are picked up.
        mPerioldArray1.clear()
        for (entity in mPerioldArray) {
            if (entity.parentId != null && entity.parentId == 0) {
                mPerioldArray1.add(entity.name.toString())
            }
        }
        dialogWin.selectPeriod.setData(mPerioldArray1)

        // 设置左右选择器默认选中项
        val leftPos = mPerioldArray1.indexOf(selectValueLeft)
        // indexOf returns -1 when the stored left name is absent, as on first show when it is
        // still empty. The right column then falls back to the children of parentId 1, which
        // belong to the first left item.
        if (leftPos >= 0) {
            dialogWin.selectPeriod.setDefaultPosition(leftPos)
            updateRightPickerData(leftPos + 1)
        } else {
            updateRightPickerData(1)
        }
    }

    // 根据父节点ID更新右侧选择器数据
    private fun updateRightPickerData(parentId: Int) {
        // Rebuilds the right column for the given parentId. It reselects the earlier right name
        // only when that name is still among the children.
        mPerioldArray2.clear()
        for (entity in mPerioldArray) {
            if (entity.parentId != null && entity.parentId == parentId) {
                mPerioldArray2.add(entity.name.toString())
            }
        }
        dialogWin.selectDay.setData(mPerioldArray2)

        val rightPos = mPerioldArray2.indexOf(selectValueRight)
        if (rightPos >= 0) {
            dialogWin.selectDay.setDefaultPosition(rightPos)
        }
    }

    /**
     * Fills the left column with parentId 0 entries and the right column with children of parentId
     * 1, without clearing either list first. Show rebuilds both lists anyway.
     */
    fun initData() {
        for (entity in mPerioldArray) {
            if (entity.parentId != null && entity.parentId == 0) {
                mPerioldArray1.add(entity.name.toString())
            }
        }
        dialogWin.selectPeriod.setData(mPerioldArray1)
        for (entity in mPerioldArray) {
            if (entity.parentId != null && entity.parentId == 1) {
                mPerioldArray2.add(entity.name.toString())
            }
        }
        dialogWin.selectDay.setData(mPerioldArray2)
    }

    /**
     * toString returns only text, so turning a TreeData into a string, as item.toString() does in
     * the right listener, yields its text.
     */
    data class TreeData(var code: Int, var text: String = "", var value: Int = 1) {
        override fun toString(): String {
            return text
        }
    }
}
