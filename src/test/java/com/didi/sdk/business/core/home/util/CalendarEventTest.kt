/*
 * Checks toCalendarEvent. The start of 3600 s becomes 3 600 000 ms, and the end is the start plus
 * the 7200 s duration, 10 800 000 ms. The test expects a reminder of 10 for remindTime 3000, and
 * an empty first field when that field is null. A null notice, an empty description or any missing
 * time gives null.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CalendarEventTest {
    private val notice = CalendarNoticeInfo(null, "Boom at six", 3600, 7200, 3000)

    @Test
    fun aNoticeBecomesAnEventInMillisWithItsReminderInMinutes() {
        assertEquals(CalendarUtil.CalendarEvent("", "Boom at six", 3_600_000, 10_800_000, 10), notice.toCalendarEvent())
    }

    @Test
    fun noEventWithoutADescriptionOrATime() {
        val missing = listOf(null, notice.copy(description = ""), notice.copy(startTime = null),
            notice.copy(duration = null), notice.copy(remindTime = null))
        missing.forEach { assertNull(it.toCalendarEvent()) }
    }
}
