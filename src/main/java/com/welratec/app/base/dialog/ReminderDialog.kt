/*
 * Bottom-anchored popup with close, confirm and continue actions, and content that changes with
 * source. onViewCreated picks the text and shows either the photo or the vv view for source 1 or
 * 2. Any other value leaves the layout defaults. Confirm always opens PersonaInfoActivity, and
 * continue reports source to its listener. While showing, the popup holds a high-priority
 * registration with GlobalPopupGuard, which onDismiss releases before firing the dismiss callback.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.welratec.app.R
import com.welratec.app.pages.mine.PersonaInfoActivity
import com.welratec.app.utils.GlideEngine
import com.welratec.app.utils.GlobalPopupGuard
import com.welratec.app.utils.click
import razerdp.basepopup.BasePopupWindow

class ReminderDialog(context: Context, val crossImagePath: String, val source: Int) : BasePopupWindow(context) {

    /**
     * Each callback is optional and set by a chained setter, so listeners are usually attached
     * before show.
     */
    private var onConfirmCallback: (() -> Unit)? = null
    private var onContinueCallback: ((Int) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_reminder)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        // ARGB colour with alpha 0x80, a half-transparent black backdrop behind the popup.
        setBackgroundColor(Color.parseColor("#80000000"))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val ivPhoto = contentView.findViewById<ImageView>(R.id.ivPhoto)
        val ivClose = contentView.findViewById<ImageView>(R.id.ivClose)
        val confirmButton = contentView.findViewById<Button>(R.id.buttonAdd)
        val continueTextView = contentView.findViewById<TextView>(R.id.tv_ignore)
        val tvContent = contentView.findViewById<TextView>(R.id.tv_content)
        val vv = contentView.findViewById<View>(R.id.vv)
        if (source == 1) {
            tvContent.text = context.getString(R.string.reminder_content)
            ivPhoto.visibility = View.VISIBLE
            vv.visibility = View.GONE
            // An empty path skips the image load, leaving ivPhoto with whatever the layout
            // provides.
            if (crossImagePath.isNotEmpty()) {
                GlideEngine.createGlideEngine().loadRoundImage(ivPhoto, crossImagePath, 102)
            }
        } else if (source == 2) {
            ivPhoto.visibility = View.GONE
            vv.visibility = View.VISIBLE
            tvContent.text = context.getString(R.string.reminder_content_2)
        }
        ivClose.click {
            dismiss()
        }

        // The confirm listener runs after dismiss is requested, and the profile screen opens even
        // when no listener is set.
        confirmButton.click {
            dismiss()
            onConfirmCallback?.invoke()
            PersonaInfoActivity.launch(context)
        }

        // Unlike confirm, the listener runs before dismiss, and it gets source so one listener can
        // tell the two variants apart.
        continueTextView.click {
            onContinueCallback?.invoke(source)
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()
        // Paired with releaseHighPriority in onDismiss; each showing registers once and each
        // dismissal releases once.
        GlobalPopupGuard.registerHighPriority()
    }

    override fun onDismiss() {
        super.onDismiss()
        GlobalPopupGuard.releaseHighPriority()
        onDismissCallback?.invoke()
    }

    fun setOnConfirmListener(listener: () -> Unit): ReminderDialog {
        onConfirmCallback = listener
        return this
    }

    fun setOnContinueListener(listener: (Int) -> Unit): ReminderDialog {
        onContinueCallback = listener
        return this
    }

    fun setOnDismissListener(listener: () -> Unit): ReminderDialog {
        onDismissCallback = listener
        return this
    }

    private fun createShowAnimation(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f
        ).apply {
            duration = 300
        }
    }

}
