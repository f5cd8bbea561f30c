/*
 * Helpers that mask phone numbers and names, build and parse yyyy-MM-dd strings, and format
 * timestamps, durations, ages and numbers. The duration formatters divide milliseconds by the
 * SECOND to DAY constants; callers holding seconds pass isMs=false so the value is multiplied by
 * 1000 first.
 */
package com.welratec.app.utils

import com.blankj.utilcode.util.TimeUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object CommonUtils {

    /**
     * Milliseconds; each unit builds on the previous one, so DAY is 86,400,000.
     */
    private const val SECOND = 1 * 1000L
    private const val MINUTE = 60 * SECOND
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /**
     * Runs block only for a non-null receiver; otherwise returns null.
     */
    inline fun <R> Int?.notEmpty(block: (Int) -> R): R? = this?.let(block)

    /**
     * Also treats the empty string like null.
     */
    inline fun <R> String?.notEmpty(block: (String) -> R): R? = this?.let {
        if (it.isNotEmpty()) block(it) else null
    }

    /**
     * Keeps the first three and last four characters around four stars, so an 11-digit number
     * stays 11 characters long.
     */
    public fun safePhone(phone: String?): String {
        return if (phone.isNullOrEmpty())
            ""
        else
            phone.slice(0..2) + "****" + phone.slice(phone.length - 4 until phone.length)
    }

    /**
     * Names over two characters keep only the first and last around one star, so every such result
     * is three characters long; two characters keep the first, and a single character is returned
     * as is.
     */
    public fun safeName(name: String?): String {
        return if (name.isNullOrEmpty())
            ""
        else
            if (name.length > 2) {
                name[0] + "*" + name[name.length - 1]
            } else if (name.length == 2) {
                name[0] + "*"
            } else {
                name
            }
    }

    public fun getMonthFirstAndLastDay(year: Int, month: Int): Pair<String, String> {
        val start = "$year-${month.toString().padStart(2, '0')}-01"
        // In a non-leap year, month 2 yields year-02-01 and year-02-28.
        val end = "$year-${month.toString().padStart(2, '0')}-${getMonthLastDay(year, month)}"
        return Pair(start, end)
    }

    fun getMonthLastDay(year: Int, month: Int): Int {
        // Months outside 1 to 12 fall through to 31.
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> {
                // A year divisible by 100 but not by 400 is not a leap year.
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    29
                } else {
                    28
                }
            }
            else -> 31
        }
    }

    /**
     * 解析日期字符串
     * @return Triple<年, 月, 日>
     */
    fun parseDate(date: String): Triple<Int, Int, Int> {
        // Needs at least three dash-separated integers; fewer parts throw
        // IndexOutOfBoundsException, and extra parts are ignored.
        val parts = date.split("-")
        return Triple(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
    }

    /**
     * 格式化日期字符串
     */
    fun formatYMD(year: Int, month: Int, day: Int): String {
        return "$year-${month.toString().padStart(2, '0')}-${day.toString().padStart(2, '0')}"
    }

    fun formatMs(timestamp: Long?, pattern: String): String {
        return if (timestamp == null) {
            "--"
        } else {
            TimeUtils.millis2String(timestamp, pattern)
        }
    }

    fun formatDateLocal(timestamp: Long?): String {
        // The timestamp must be non-null. Days match by comparing yyyy-MM-dd strings, with
        // yesterday taken as now minus 24 hours; matching days get a label plus HH:mm, and other
        // days get only the date.
        val currentTimestamp = System.currentTimeMillis()
        val todayDate = TimeUtils.millis2String(currentTimestamp, "yyyy-MM-dd")
        val yesterdayDate = TimeUtils.millis2String(currentTimestamp - DAY, "yyyy-MM-dd")
        var dateStr = TimeUtils.millis2String(timestamp!!, "yyyy-MM-dd")
        if (dateStr == todayDate) {
            dateStr = "今天" + " ${TimeUtils.millis2String(timestamp, "HH:mm")}"
        } else if (dateStr == yesterdayDate) {
            dateStr = "昨天" + " ${TimeUtils.millis2String(timestamp, "HH:mm")}"
        }

        return dateStr
    }

    public fun formatDiffTime(timestamp: Long?, isMs: Boolean = true): String {
        if (timestamp == null) return "--"
        var time = if (isMs) timestamp else timestamp * 1000
        // A zero duration prints the same placeholder as null.
        if (time == 0L) return "--"

        // Each unit appears only once reached, then the remainder carries on: 90,061,000 ms gives
        // 1天1小时1分钟1秒, and anything under one second gives an empty string.
        val stringBuilder = StringBuilder()
        if (time >= DAY) {
            stringBuilder.append(time / DAY).append("天")
            time %= DAY
        }
        if (time >= HOUR) {
            stringBuilder.append(time / HOUR).append("小时")
            time %= HOUR
        }
        if (time >= MINUTE) {
            stringBuilder.append(time / MINUTE).append("分钟")
            time %= MINUTE
        }
        if (time >= SECOND) {
            stringBuilder.append(time / SECOND).append("秒")
        }
        return stringBuilder.toString()
    }

    fun formatDiffTime2(timestamp: Long?, isMs: Boolean = true): String {
        if (timestamp == null) return "--"
        val time = if (isMs) timestamp else timestamp * 1000
        if (time == 0L) return "00:00"

        var remainingTime = time

        val days = remainingTime / DAY
        remainingTime %= DAY

        val hours = remainingTime / HOUR
        remainingTime %= HOUR

        val minutes = remainingTime / MINUTE
        remainingTime %= MINUTE

        val seconds = remainingTime / SECOND
        remainingTime %= SECOND

        // Minutes and seconds always print, hours only when nonzero: 3,725,000 ms gives 01:02:05
        // and 125,000 ms gives 02:05; leftover milliseconds are dropped.
        val stringBuilder = StringBuilder()
        if (days > 0) {
            stringBuilder.append(days).append("天")
        }
        if (hours > 0) {
            stringBuilder.append(hours.toString().padStart(2, '0')).append(":")
        }
        stringBuilder.append(minutes.toString().padStart(2, '0')).append(":")
            .append(seconds.toString().padStart(2, '0'))
        return stringBuilder.toString()
    }

    fun formatDateStr(
        date: String,
        sourcePattern: String,
        pattern: String
    ): String {
        val sourceFormat = SimpleDateFormat(sourcePattern)
        val targetFormat = SimpleDateFormat(pattern)
        // Parsing uses the default locale and time zone, and throws ParseException when date does
        // not match sourcePattern.
        val parsed = sourceFormat.parse(date)
        return targetFormat.format(parsed!!)
    }

    fun formatDate(date: Date, pattern: String): String {
        return SimpleDateFormat(pattern).format(date)
    }

    @JvmStatic
    public fun parseDateToAge(birthDate: String): Int? {
        return try {
            // 定义日期格式
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val parsedDate = sdf.parse(birthDate)

            // 创建当前日期和出生日期的 Calendar 实例
            val birthCalendar = Calendar.getInstance()
            birthCalendar.time = parsedDate

            val now = Calendar.getInstance()

            // 计算年龄
            var age = now.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)

            // 检查是否需要减去 1 岁
            if (now.get(Calendar.MONTH) < birthCalendar.get(Calendar.MONTH) ||
                (now.get(Calendar.MONTH) == birthCalendar.get(Calendar.MONTH) &&
                        now.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH))) {
                // Takes one year off when this year's birthday is still ahead, such as someone
                // born on the 15th and checked on the 14th of that month.
                age -= 1
            }

            age
        } catch (e: Exception) {
            e.printStackTrace()
            null // 日期格式错误或解析失败时返回 null
        }
    }

    /**
     * For example, pattern 0.00 formats 1.234 as 1.23.
     */
    fun formatNumber(distance: Double, fmt: String): String {
        return DecimalFormat(fmt).format(distance)
    }
}
