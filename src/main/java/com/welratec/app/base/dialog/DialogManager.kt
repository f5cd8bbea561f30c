/*
 * Lets only one CommonAlertTipDialog shown through showDialog be visible at a time. A new dialog
 * is ignored while the held one reports isShowing. The held weak reference is dropped when that
 * dialog closes or dismissCurrent runs.
 */
package com.welratec.app.base.dialog

import android.view.View
import java.lang.ref.WeakReference

object DialogManager {
    // 使用弱引用存储当前显示的弹窗
    private var currentDialogRef: WeakReference<CommonAlertTipDialog>? = null
    
    fun showDialog(dialog: CommonAlertTipDialog, anchorView: View) {
        // 检查当前是否已有显示的弹窗
        val currentDialog = currentDialogRef?.get()
        if (currentDialog?.isShowing() == true) {
            // 如果当前有显示的弹窗，不显示新的
            return
        }
        
        // 设置关闭监听
        dialog.onDismissListener = {
            currentDialogRef?.clear()
            currentDialogRef = null
        }
        
        // 保存新的弹窗引用
        currentDialogRef = WeakReference(dialog)
        
        // 显示新的弹窗
        dialog.show(anchorView)
    }
    
    fun dismissCurrent() {
        currentDialogRef?.get()?.let { dialog ->
            if (dialog.isShowing()) {
                dialog.close()
            }
        }
        // Empties the referent but keeps currentDialogRef non-null, which showDialog treats the
        // same as having no dialog.
        currentDialogRef?.clear()
    }
}
