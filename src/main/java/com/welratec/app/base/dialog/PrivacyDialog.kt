/*
 * Shows a full-screen consent popup when UserCache reports it is due, and reports the outcome
 * through one callback. The binding, layout params and popup are all lazy, but init touches the
 * binding and the popup is first built when a button handler or show uses it. show either displays
 * the popup after a delayUI hop or, if it is not due, calls the callback with null at once.
 * Confirm records acceptance and passes true, while cancel dismisses and exits the app without
 * calling the callback.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.welratec.app.R
import com.welratec.app.databinding.DialogPrivacyAlertBinding
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup
import top.garvovio.http.delayUI

class PrivacyDialog(private val ctx: Context) {
    /**
     * Defaults to a no-op, so show works without setActionListener; the callback receives true
     * after confirm and null when the popup is skipped.
     */
    private var callback: (Boolean?) -> Unit = {}

    private val dialogWin by lazy {
        DialogPrivacyAlertBinding.inflate(
            LayoutInflater.from(ctx),
            null,
            false)
    }

    private val layoutParams by lazy {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 0 is the parent id, so the content
        // spans the width and is centred vertically.
        ConstraintLayout.LayoutParams(-1, -2).apply {
            startToStart = 0
            endToEnd = 0
            topToTop = 0
            bottomToBottom = 0
        }
    }


    private val dialog by lazy {
        CusFullScreenPopup(ctx).apply {
            dimAmount(0.5f)
            addView(dialogWin.root, layoutParams)
        }
    }

    init {
        dialogWin.btnCancel.click {
            dialog.dismiss()
            AppUtils.exitApp()
        }

        dialogWin.btnConfirm.click {
            // Acceptance is stored before dismissing, so a later show sees it through
            // willShowPrivacy.
            UserCache.setShowPrivacy()
            dialog.dismiss()
            callback(true)
        }

        // The message is built once here; setClickSpan applies to the segment appended just before
        // it, which is the only clickable part.
        SpanUtils.with(dialogWin.tvMessage)
            .append("1.\u5c0a\u656c\u7684\u7528\u6237,\u6536\u96c6\u60a8\u7684\u4fe1\u606f\u4ec5\u7528\u4e8e\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1,WelraTec\u5c06\u575a\u51b3\u4fdd\u969c\u60a8\u7684\u9690\u79c1\u4fe1\u606f\u5b89\u5168,\u8be6\u60c5\u8bf7\u89c1")
            .append("\u300aWelraTec\u9690\u79c1\u653f\u7b56\u300b")
            .setClickSpan(ColorUtils.getColor(R.color.themeColor), false) {
                ServiceActivity.launch(ctx, AgreementTypeEnums.PRIVACY_POLICY)
            }
            .append("\u3002\n")
            .append("2.\u5982\u679c\u60a8\u4e0d\u540c\u610f, \u5f88\u9057\u61be\u6211\u4eec\u5c06\u65e0\u6cd5\u4e3a\u60a8\u7ee7\u7eed\u63d0\u4f9b\u670d\u52a1\u3002")
            .create()
    }

    fun setActionListener(callback: ((Boolean?) -> Unit)): PrivacyDialog {
        this.callback = callback
        return this
    }


    fun show(anchorView: View) {
        if (UserCache.willShowPrivacy())
            delayUI {
                // Guards against a second show call, queued before the first has displayed,
                // opening the popup again.
                if (!dialog.isShowing)
                    dialog.show(anchorView)
            }
        else
            this.callback?.invoke(null)
    }

}
