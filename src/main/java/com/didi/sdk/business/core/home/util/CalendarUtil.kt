/*
 * A namespace object holding only the CalendarEvent value type, whose times are milliseconds
 * rather than seconds.
 */
package com.didi.sdk.business.core.home.util

object CalendarUtil {
    /** An event for the system calendar: times in ms, the reminder [remindMinutes] before the start. */
    data class CalendarEvent(
        val title: String,
        val description: String,
        val startTime: Long,
        val endTime: Long,
        val remindMinutes: Int
    )
}
