package com.welratec.app.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets only digits into the field, at most maxDigits of them, and refuses any edit that would
 * make the number larger than maxValue.
 */
class DigitMaxNumberFilter(private val maxDigits: Int, private val maxValue: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val input = source.subSequence(start, end)
        if (input.any { it !in '0'..'9' }) return ""
        val result = StringBuilder(dest).replace(dstart, dend, input.toString())
        if (result.isEmpty()) return null
        if (result.length > maxDigits || result.toString().toLong() > maxValue) return ""
        return null
    }
}
