package com.welratec.app.utils

import android.text.InputFilter
import android.text.Spanned
import com.blankj.utilcode.util.ToastUtils

/**
 * Drops emoji from typed or pasted text and keeps the field at most maxLen characters long.
 * With flag set, the user is told by a toast when input is cut at the limit.
 */
class EmojoAndLengthFilter(private val maxLen: Int, private val flag: Boolean = false) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val text = StringBuilder()
        var i = start
        while (i < end) {
            val codePoint = Character.codePointAt(source, i)
            if (!isEmoji(codePoint)) text.appendCodePoint(codePoint)
            i += Character.charCount(codePoint)
        }
        var keep = maxLen - (dest.length - (dend - dstart))
        if (text.isEmpty() || keep >= text.length) {
            return if (text.length == end - start) null else text
        }
        if (flag) ToastUtils.showShort("最多输入${maxLen}个字")
        if (keep <= 0) return ""
        // A character outside the BMP is never split in half.
        if (Character.isHighSurrogate(text[keep - 1])) keep--
        return text.subSequence(0, keep)
    }

    private fun isEmoji(codePoint: Int): Boolean =
        codePoint in 0x1F000..0x1FAFF || codePoint in 0x2600..0x27BF ||
                codePoint in 0x2300..0x23FF || codePoint in 0x2B00..0x2BFF ||
                codePoint in 0xFE00..0xFE0F || codePoint in 0xE0000..0xE007F ||
                codePoint == 0x200D || codePoint == 0x20E3
}
