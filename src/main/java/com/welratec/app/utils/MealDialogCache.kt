/*
 * Remembers, per user and per calendar day, whether the meal dialog was shown, by writing "1" into
 * the memory-and-disk cache under a key that embeds today's date.
 */
package com.welratec.app.utils

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.TimeUtils

object MealDialogCache {

    private const val PREFIX_MEAL_DIALOG_SHOWN = "meal_dialog_shown"

    /**
     * 保存今日识别已弹出的标识
     */
    fun saveMealShow(userId: Int) {
        CacheDoubleStaticUtils.put(getKey(userId), "1")
    }

    /**
     * 是否是今日识别已弹出
     * @return true-已弹出
     */
    fun hasMealShowToday(userId: Int): Boolean {
        return CacheDoubleStaticUtils.getString(getKey(userId), "") == "1"
    }

    private fun getKey(userId: Int): String {
        val currDate = TimeUtils.millis2String(
            TimeUtils.getNowMills(),
            "yyyy-MM-dd"
        )
        // For example, user 42 gives meal_dialog_shown_<yyyy-MM-dd>_42, and a new day yields a new
        // key, so the check returns false again.
        return "${PREFIX_MEAL_DIALOG_SHOWN}_${currDate}_${userId}"
    }
}
