/*
 * Ties an eye icon to a password field: each tap flips the icon's checked state and switches the
 * field between visible and masked text.
 */
package com.welratec.app.utils

import android.text.InputType
import android.widget.EditText
import com.welratec.app.view.CheckedImageView

class PasswordShowHideUtils {
    companion object {
        fun call(
            view: EditText,
            eyeView: CheckedImageView,
        ) {
            eyeView.setOnClickListener {
                val isChecked = !eyeView.isChecked
                eyeView.isChecked = isChecked
                view.inputType =
                    if (isChecked) (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT)
                    else (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
                // Puts the cursor back at the end of the text after the input type change.
                view.setSelection(view.text.length)
            }
        }
    }
}
