/*
 * Keeps at most one DatingDialog open: it closes the previous one, builds a new one, wires the
 * callbacks and shows it. A weak reference tracks the current dialog, so the manager does not keep
 * it alive.
 */
package com.welratec.app.base.dialog

import android.content.Context
import java.lang.ref.WeakReference

object DatingDialogManager {
    private var currentDialogRef: WeakReference<DatingDialog>? = null
    
    /**
     * 显示约会方式对话框
     * @param context 上下文
     * @param onConfirm 确定回调（参数：选中的约会方式）
     * @param onDismiss 关闭回调
     */
    fun show(
        context: Context,
        onConfirm: (String) -> Unit,
        onDismiss: () -> Unit
    ) {
        // 关闭之前的对话框
        currentDialogRef?.get()?.dismiss()
        
        // Each setter overwrites one field, so the last setOnDismissListener call decides which
        // callback is kept.
        val dialog = DatingDialog(context).apply {
            setOnDismissListener {
                currentDialogRef = null
                onDismiss()
            }
            setOnConfirmListener(onConfirm)
            setOnDismissListener(onDismiss)
        }
        
        // If the dialog has already been collected, the next show finds nothing to dismiss.
        currentDialogRef = WeakReference(dialog)
        dialog.showPopupWindow()
    }

}
