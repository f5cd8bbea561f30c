/*
 * Turns a restaurant's opening schedule into selectable half-hour meal times for one date.
 * generateEatingTimeList keeps the shopTimeList entries enabled for that date's weekday and merges
 * each entry's overlapping intervals. It then expands them into "HH:mm" slots through
 * generateSlots, removes duplicates and moves times before 10:00 to the end. Finally it trims the
 * list by a two-hour lead when the date is today. disposeDay and disposeWeek separately normalize
 * weekday flags and weekday labels.
 */
package com.welratec.app.utils

import com.welratec.app.repository.model.Restaurant
import com.tencent.qcloud.tuikit.tuichat.model.ShopTimeList
import com.tencent.qcloud.tuikit.tuichat.model.ShopTimesList
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

object InvitationDateHelper {

    /**
     * Both "周日" and "周天" map to the same full Sunday label, and any unlisted input is returned
     * unchanged.
     */
    fun disposeWeek(week: String) = when (week) {
        "周日", "周天" -> "星期日"
        "周一" -> "星期一"
        "周二" -> "星期二"
        "周三" -> "星期三"
        "周四" -> "星期四"
        "周五" -> "星期五"
        "周六" -> "星期六"
        else -> week
    }


    fun disposeDay(list: ArrayList<ShopTimeList>): HashMap<String, Int> {
        val shopWeekMap = HashMap<String, Int>()
        list.forEach {
            // A day's value is never overwritten once it is 1. The map therefore holds 1 if any
            // entry enables that day, and otherwise the last entry's value: monday values 1 then 0
            // give 1, while 0 then 2 give 2.
            if (shopWeekMap["monday"] != 1) {
                shopWeekMap["monday"] = it.monday
            }
            if (shopWeekMap["tuesday"] != 1) {
                shopWeekMap["tuesday"] = it.tuesday
            }
            if (shopWeekMap["wednesday"] != 1) {
                shopWeekMap["wednesday"] = it.wednesday
            }
            if (shopWeekMap["thursday"] != 1) {
                shopWeekMap["thursday"] = it.thursday
            }
            if (shopWeekMap["friday"] != 1) {
                shopWeekMap["friday"] = it.friday
            }
            if (shopWeekMap["saturday"] != 1) {
                shopWeekMap["saturday"] = it.saturday
            }
            // Sunday uses a run/elvis form with the same effect. A missing key takes the entry's
            // value, and a present key is replaced only while it is not 1.
            shopWeekMap["sunday"]?.run {
                if (this != 1)
                    shopWeekMap["sunday"] = it.sunday
            } ?: kotlin.run {
                shopWeekMap["sunday"] = it.sunday
            }
        }
        // An empty input list returns an empty map, not one with every day set to 0.
        return shopWeekMap
    }
    fun generateEatingTimeList(selectDate: String,restaurant: Restaurant): List<String> {
        // LocalDate.parse expects ISO "yyyy-MM-dd" text and throws DateTimeParseException on
        // anything else.
        val selectedDate = LocalDate.parse(selectDate)

        val dayOfWeek = selectedDate.dayOfWeek
        // A weekday flag must equal exactly 1; any other value excludes that entry for this date.
        val availableShopTimeLists = restaurant.shopTimeList.filter {
            when (dayOfWeek) {
                DayOfWeek.MONDAY -> it.monday == 1
                DayOfWeek.TUESDAY -> it.tuesday == 1
                DayOfWeek.WEDNESDAY -> it.wednesday == 1
                DayOfWeek.THURSDAY -> it.thursday == 1
                DayOfWeek.FRIDAY -> it.friday == 1
                DayOfWeek.SATURDAY -> it.saturday == 1
                DayOfWeek.SUNDAY -> it.sunday == 1
            }
        }
        val generatedTimeList = mutableListOf<String>()

        for (timeList in availableShopTimeLists) {
            // Intervals are merged only within one entry. Slots repeated across entries are
            // removed later by distinct.
            val mergedTimes = mergeTimeIntervals(timeList.shopTimesList)
            for (timeInterval in mergedTimes) {
                val startTime = LocalTime.parse(timeInterval.startTime)
                val endTime = LocalTime.parse(timeInterval.endTime)
                generatedTimeList.addAll(generateSlots(startTime, endTime))
            }
        }

        // 10:00 之前的时间排在最后
        val sortedList = generatedTimeList.distinct().sortedWith(Comparator { t1, t2 ->
            val time1 = LocalTime.parse(t1)
            val time2 = LocalTime.parse(t2)

            val offset = LocalTime.of(10, 0)
            // Despite the name, isTime1PM is true for times before 10:00. For example, 09:30 sorts
            // after 22:00, while times from 10:00 onward keep their normal order.
            val isTime1PM = time1 < offset
            val isTime2PM = time2 < offset

            if (isTime1PM && !isTime2PM) {
                1
            } else if (!isTime1PM && isTime2PM) {
                -1
            } else {
                time1.compareTo(time2)
            }
        })
        val now = LocalDateTime.now()
        val currentDate = now.toLocalDate()
        // limitDate is the calendar date 72 hours from now. Any selected date other than today or
        // limitDate takes the last branch unfiltered.
        val limitDate = now.plusHours(72).toLocalDate() // 计算 72 小时后的日期

        return if (selectedDate == currentDate) {
            // On today, only slots strictly after now plus two hours remain. At 11:10 the cutoff
            // is 13:10, so 13:30 is the first slot kept.
            val filterTime = now.plusHours(2)
            sortedList.filter { timeString ->
                val time = LocalTime.parse(timeString)
                val timeAsDateTime = LocalDateTime.of(selectedDate, time)
                timeAsDateTime.isAfter(filterTime)
            }
        } else if (selectedDate == limitDate) {
            // 如果选择的日期是当前日期加 72 小时的日期
            val endOfDay = selectedDate.atTime(LocalTime.MAX) // 当天的 23:59
            sortedList.filter { timeString ->
                val time = LocalTime.parse(timeString)
                val timeAsDateTime = LocalDateTime.of(selectedDate, time)
                timeAsDateTime <= endOfDay
            }
        } else {
            sortedList.distinct()
        }
    }

    private fun generateSlots(start: LocalTime, end: LocalTime): List<String> {
        // An interval that crosses midnight, such as 22:00–02:00, has start after end and yields
        // no slots.
        if (start > end) return emptyList()
        val result = mutableListOf<String>()
        var currentTime = start
        var slotsCount = 0

        // The cap of 48 covers 24 hours of half-hour steps. The currentTime < start check stops
        // the loop when adding 30 minutes wraps past midnight, for example from 23:30 to 00:00.
        while (slotsCount < 48 && currentTime <= end) {
            // Slots step from start itself rather than aligning to the hour, so 11:15–12:30 gives
            // 11:15, 11:45 and 12:15, and the end time is included when it lands on a step.
            result.add(currentTime.format(DateTimeFormatter.ofPattern("HH:mm")))
            currentTime = currentTime.plusMinutes(30)

            if (currentTime < start) {
                break
            }
            slotsCount++
        }

        if (start.minute > 0) {
            if (result.isNotEmpty()) {
                val firstGeneratedTime = LocalTime.parse(result[0])
                if (firstGeneratedTime < start) {
                    result.removeAt(0)
                }
            }
        }
        return result.distinct()
    }
    private fun mergeTimeIntervals(intervals: List<ShopTimesList>): List<ShopTimesList> {
        if (intervals.isEmpty()) return emptyList()

        // Sorting by start time lets a single pass merge intervals. An interval joins the current
        // one when it starts at or before the current end: 11:00–14:00 plus 13:30–15:00 becomes
        // 11:00–15:00, and touching intervals also merge.
        val sortedIntervals = intervals.sortedBy { LocalTime.parse(it.startTime) }
        val mergedIntervals = mutableListOf<ShopTimesList>()

        var currentStart = LocalTime.parse(sortedIntervals[0].startTime)
        var currentEnd = LocalTime.parse(sortedIntervals[0].endTime)

        for (i in 1 until sortedIntervals.size) {
            val nextStart = LocalTime.parse(sortedIntervals[i].startTime)
            val nextEnd = LocalTime.parse(sortedIntervals[i].endTime)

            if (nextStart <= currentEnd) {
                if (nextEnd > currentEnd) {
                    currentEnd = nextEnd
                }
            } else {
                // Times are written back through LocalTime.toString, which gives "HH:mm" when
                // seconds are zero, so generateEatingTimeList can parse them again.
                mergedIntervals.add(ShopTimesList(currentStart.toString(), currentEnd.toString(), 0))
                currentStart = nextStart
                currentEnd = nextEnd
            }
        }
        // The last open interval is added only after the loop, so a single input interval still
        // yields one output interval.
        mergedIntervals.add(ShopTimesList(currentStart.toString(), currentEnd.toString(), 0))
        return mergedIntervals
    }

}
