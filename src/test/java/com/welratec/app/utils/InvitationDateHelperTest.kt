/*
 * Checks InvitationDateHelper.generateEatingTimeList, which turns a restaurant's opening intervals
 * for a given date into half-hour starting times. restaurant builds a Restaurant with a single
 * weekly schedule holding the given intervals. mondayOnly changes only that schedule's second
 * flag. The tests use a Monday well ahead, so only the schedule decides the slots.
 */
package com.welratec.app.utils

import com.tencent.qcloud.tuikit.tuichat.model.ShopTimeList
import com.tencent.qcloud.tuikit.tuichat.model.ShopTimesList
import com.welratec.app.repository.model.Restaurant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/** The time slots an invitation offers for a restaurant's opening hours (InvitationActivity's time picker). */
@RunWith(RobolectricTestRunner::class)
class InvitationDateHelperTest {

    private fun restaurant(vararg times: Pair<String, String>, mondayOnly: Boolean = true) = Restaurant(
        "r", 1, 100, "", "",
        arrayListOf(
            ShopTimeList(1, if (mondayOnly) 0 else 1, 0, 0, 0, 0, 0, 0, 1,
                ArrayList(times.mapIndexed { i, (s, e) -> ShopTimesList(s, e, i) }))
        )
    )

    // a Monday more than three days ahead, so that neither the today nor the 72-hour rule applies
    private val monday = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.MONDAY)).toString()

    @Test
    fun slotsAreHalfHoursOfMergedIntervalsWithEarlyMorningLast() {
        // 11:00–12:00 and 11:30–12:30 overlap and merge to 11:00–12:30, giving four slots.
        // 22:00–02:00 adds none, and 23:30–23:59 gives only 23:30. 08:00–08:30 gives two slots,
        // placed after the evening ones.
        val slots = InvitationDateHelper.generateEatingTimeList(
            monday, restaurant("11:00" to "12:00", "11:30" to "12:30", "08:00" to "08:30", "22:00" to "02:00", "23:30" to "23:59")
        )
        assertEquals(listOf("11:00", "11:30", "12:00", "12:30", "23:30", "08:00", "08:30"), slots)
    }

    @Test
    fun aClosedDayOffersNoSlot() {
        val tuesday = LocalDate.parse(monday).plusDays(1).toString()
        // With the default mondayOnly, the following Tuesday gets an empty list.
        assertEquals(emptyList<String>(), InvitationDateHelper.generateEatingTimeList(tuesday, restaurant("11:00" to "13:00")))
    }
}
