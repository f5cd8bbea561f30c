/*
 * Shows GuideDialog at most once while the stored "show_guide_dialog" flag is unset, and never two
 * at the same time. A weak reference to the live dialog blocks overlapping calls until its dismiss
 * listener clears it.
 */
package com.welratec.app.base.dialog

import android.content.Context
import com.welratec.app.utils.MMKVUtils
import java.lang.ref.WeakReference

object GuideDialogManager {

    private var currentDialogRef: WeakReference<GuideDialog>? = null

    fun show(context: Context,isHas:Boolean, onConfirm: (String) -> Unit) {
        val refText = MMKVUtils.getBoolean("show_guide_dialog", false)
        if(refText){
            return
        }
        // 检查是否已经有弹窗显示
        if (currentDialogRef?.get() != null) {
            return
        }

        // 创建新的弹窗
        val alert = GuideDialog(context,isHas).apply {
            setOnDismissListener {
                // 弹窗关闭时清除引用
                currentDialogRef = null
            }
            setOnConfirmListener(onConfirm)
        }

        currentDialogRef = WeakReference(alert)
        alert.showPopupWindow()
        // The flag is written right after showing, not on confirm, so a guide closed by an outside
        // tap is not offered again.
        MMKVUtils.putBoolean("show_guide_dialog", true)
    }
}
